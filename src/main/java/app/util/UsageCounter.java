/*
 * Stores a usage count in preferences in encoded form together with integrity data. save clamps
 * the count to 0..10000, encodes it with the current time, and writes the encoded value twice, a
 * SHA-256 signature over it with the time and device id, the time, and the device id. readCount
 * reads all five back and checks them in turn; any failed check or exception calls reset, which
 * saves 0. increase and decrease are read-modify-write on top of readCount and save, reached
 * through the lazily created singleton.
 */
package app.util;

import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;

import util.DebugUtils;
import util.PreferenceHelper;

/**
 * 使用次数模块
 * 负责使用次数的存储、防篡改校验和动态加解密算法
 */
public class UsageCounter {
    // 配置文件存储的 key 名称
    public static final String KEY_A = "sys_cfg_a";
    public static final String KEY_B = "sys_cfg_b";
    public static final String KEY_C = "sys_cfg_c";
    public static final String KEY_D = "sys_cfg_d";
    public static final String KEY_E = "sys_cfg_e";

    // 混淆用素数因子
    public static final int PRIME_A = 7919;
    public static final int PRIME_B = 6547;
    public static final int PRIME_C = 9973;

    // 单例
    public static UsageCounter instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized UsageCounter getInstance() {
        if (instance == null) {
            instance = new UsageCounter();
        }
        return instance;
    }

    /**
     * 生成数据的防篡改签名
     */
    public final String sign(int val, long time) {
        try {
            String input = val + "_" + time + "_" + deviceId() + "_salt_zk";
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(input.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 次数编码公式
     */
    public final int encode(int val, long time) {
        // With the clamp in save, val*7919 stays at most 79,190,000, well inside int range.
        // Without the XOR, val 3 with time%9973 = 100 gives 23,757 + 100 = 23,857.
        return (val * PRIME_A + (int)(time % PRIME_C)) ^ 0x1993;
    }

    /**
     * 次数还原公式
     */
    public final int decode(int enc, long time) {
        // XOR with the same constant undoes itself, and the stored time gives the same remainder.
        // So 23,857 - 100 = 23,757, and 23,757 / 7919 = 3. A mismatched time leaves a remainder
        // that integer division truncates.
        return ((enc ^ 0x1993) - (int)(time % PRIME_C)) / PRIME_A;
    }

    /**
     * 增加次数到底层存储
     * @param count 增加的次数
     * @return 增加后的总次数
     */
    public int increase(int count) {
        // current comes from the verified read, so tampered data is treated as zero before the
        // count is added.
        int current = readCount();
        int nextCount = current + count;
        save(nextCount);
        return nextCount;
    }

    /**
     * 扣除次数
     * @param confirmCount 扣除的次数
     * @return 扣除后的剩余次数，-1 表示次数不足
     */
    public int decrease(int confirmCount) {
        int current = readCount();
        // When the count is short, nothing is written and -1 is returned.
        if (current < confirmCount) {
            return -1;
        }
        int newCount = current - confirmCount;
        save(newCount);
        return newCount;
    }

    /**
     * 安全存储次数信息与签名
     */
    public void save(int count) {
        // Clamping both ends keeps the encoded value inside the range that readCount accepts on
        // its last check.
        if (count < 0) count = 0;
        try {
            if (count > 10000) count = 10000; // 防异常数据爆表
            long time = System.currentTimeMillis();
            int enc = encode(count, time);
            String signature = sign(enc, time);
            String devId = deviceId();

            // 存储编码后的整数及校验信息
            PreferenceHelper.getInstance().putInt(KEY_A, enc); // 数据主体A
            PreferenceHelper.getInstance().putInt(KEY_B, enc); // 数据备份B，用于读写校验，如发生篡改A不等于B，则认为非法修改
            PreferenceHelper.getInstance().putString(KEY_C, signature); // 签名校验
            PreferenceHelper.getInstance().putLong(KEY_D, time); // 时间验证
            PreferenceHelper.getInstance().putString(KEY_E, devId); // 设备锚点

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备唯一标识（防跨设备拷贝数据用）
     */
    public final String deviceId() {
        // When ANDROID_ID is empty or the lookup throws, a fixed fallback is used, so every such
        // device shares the same anchor.
        try {
            String aid = Settings.Secure.getString(DebugUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(aid)) {
                return aid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "default_device";
    }

    /**
     * 读取并自动进行安全校验
     * @return 当前次数，如果遭遇非法修改返回清零
     */
    public int readCount() {
        try {
            int enc = PreferenceHelper.getInstance().getInt(KEY_A, 0);
            int backup = PreferenceHelper.getInstance().getInt(KEY_B, 0);
            String sig = PreferenceHelper.getInstance().getString(KEY_C, "");
            long time = PreferenceHelper.getInstance().getLong(KEY_D, 0L);
            String devId = PreferenceHelper.getInstance().getString(KEY_E, "");

            // Decoded before the checks but returned only after all of them pass.
            int actualCount = decode(enc, time);

            // 校验 1：AB双份不等
            if (enc != backup) {
                reset();
                return 0;
            }

            // 校验 2：SHA签名校验失败
            if (!sign(enc, time).equals(sig)) {
                reset();
                return 0;
            }

            // 校验 3：设备指纹被挪用
            if (!deviceId().equals(devId)) {
                reset();
                return 0;
            }

            // 校验 4：系统时钟被篡改或退回
            long now = System.currentTimeMillis();
            // 存储时间晚于当前时间，或早于当前时间 1 年（365天）以上，判定为非法
            if (time > now || now - time > 31536000000L) {
                reset();
                return 0;
            }

            // 有效性判定（极端保护）
            if (actualCount < 0 || actualCount > 10000) {
                reset();
                return 0;
            }

            return actualCount;
        } catch (Exception e) {
            e.printStackTrace();
            reset();
            return 0;
        }
    }

    /**
     * 遇到非法篡改直接重置
     */
    public final void reset() {
        // Writes a fresh, valid record with count 0 and the current time, so the next read passes
        // every check.
        save(0);
    }
}
