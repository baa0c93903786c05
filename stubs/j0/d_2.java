// Stand-in for the renamed CSJ ad SDK's splash error, which is not served.
package j0;

public class d_2 {
    private final int code;
    private final String msg;

    public d_2(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
