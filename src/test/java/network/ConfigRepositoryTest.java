/*
 * Each test starts a BackendServer on a free port, using a temporary JSON file as its data. It
 * points the zk.api.base system property at that server and calls NetWorkManager.init again. The
 * test then drives ConfigRepository, ApiRepositoryImpl or SplashActivity against it. Answers
 * arrive on other threads and reach observers through the paused main looper. So every test polls,
 * sleeping and draining the looper, until a result appears or about two seconds have passed.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.custom.zktimehelp.bean.QueryPraiseBean;
import com.custom.zktimehelp.ui.activity.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import me.goldze.mvvmhabit.bus.event.MutableLiveEvent;
import me.goldze.mvvmhabit.http.NetWorkManager;
import me.goldze.mvvmhabit.http.WithErrcodeData;
import util.PreferenceHelper;

/**
 * The config request's error path (a server code other than 0 toasts its message and posts null)
 * and the splash storing the fields of the config's rate string.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {
    /**
     * Set by serve, which every test calls first; tearDown stops it.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        // Puts the base address back to port 8080 instead of leaving the port of the server just
        // stopped.
        System.setProperty("zk.api.base", "http://localhost:8080/");
    }

    private void serveBusy() throws Exception {
        // An error answer for queryZKConfig: code 1001, a message, and null data; two tests use
        // it.
        serve("{\"queryZKConfig\":{\"code\":1001,\"message\":\"服务繁忙\",\"data\":null}}");
    }

    private void serve(String config) throws Exception {
        // BackendServer reads its data from a file path, so the answer is written to a temporary
        // file first.
        File data = File.createTempFile("backend", ".json");
        Files.write(data.toPath(), config.getBytes("UTF-8"));
        // Port 0 lets the system pick a free port; getPort below reads the one actually bound.
        server = new BackendServer(0, data.getPath());
        server.start();
        // The property is set before NetWorkManager.init runs, so the re-initialised client is
        // built after the address points at this server.
        System.setProperty("zk.api.base", "http://localhost:" + server.getPort() + "/");
        NetWorkManager.getInstance().init();
    }

    @Test
    public void serverErrorCodeToastsAndPostsNull() throws Exception {
        serveBusy();
        List<QueryPraiseBean> posted = new ArrayList<>();
        MutableLiveEvent<QueryPraiseBean> result = new ConfigRepository().queryPraiseConfig(RuntimeEnvironment.getApplication());
        // observeForever needs no lifecycle owner, so every posted value lands in the list.
        result.observeForever(posted::add);
        // At most 100 rounds of 20 ms, about 2 s. Each round drains the paused main looper so a
        // delivered answer reaches the observer, and the loop stops at the first post.
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One post only, and it is null, because the server code was not 0.
        assertEquals(1, posted.size());
        assertNull(posted.get(0));
        // The toast text is the server's message field.
        assertTrue(ShadowToast.showedToast("服务繁忙"));
    }

    @Test
    public void flagOffKeepsTheToastAwayThoughACollectionComesFirst() throws Exception {
        serveBusy();
        // Object elements, because two LiveData of different types post into the same list.
        List<Object> posted = new ArrayList<>();
        MutableLiveData<QueryPraiseBean> data = new MutableLiveData<>();
        MutableLiveData<WithErrcodeData<QueryPraiseBean>> errcode = new MutableLiveData<>();
        data.observeForever(posted::add);
        errcode.observeForever(posted::add);
        ApiRepository repository = new ApiRepositoryImpl();
        // The last argument is false for both calls: the flag that the test expects to keep the
        // error toast from showing.
        repository.requestDataWithFlag(ApiPaths.QUERY_ZK_CONFIG, null, data, QueryPraiseBean.class, false);
        repository.requestErrcodeWithFlag(ApiPaths.QUERY_ZK_CONFIG, null, errcode, QueryPraiseBean.class, false);
        System.gc(); // before the answer, which waits on the paused main looper
        // Waits for both requests, one post from each LiveData.
        for (int i = 0; i < 100 && posted.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both requests still post something despite the error code; their values are not checked.
        assertEquals(2, posted.size());
        assertFalse(ShadowToast.showedToast("服务繁忙"));
    }

    @Test
    public void splashStoresTheFieldsOfARateStringShorterThanTheFullSet() throws Exception {
        // The rate string has seven fields split by |, fewer than the full set the test name
        // refers to.
        serve("{\"queryZKConfig\":{\"code\":0,\"data\":{\"rate\":\"123456789|groupkey|0|2|1|1|29\",\"ver\":2}}}");

        // Signed with a debug certificate, as a build made here is: the splash ends in its
        // signature dialog, and the config is loaded from the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.custom.zktimehelp").signatures = new Signature[] {new Signature(
                CertificateFactory.getInstance("X509").generateCertificate(getClass().getResourceAsStream("/debug-cert.pem")).getEncoded())};
        // Cleared so the loop below can tell when the splash has written advType.
        PreferenceHelper.getInstance().putString("advType", "");
        // setup runs the activity through its lifecycle, then loadAdConfig is called directly.
        Robolectric.buildActivity(SplashActivity.class).setup().get().loadAdConfig();
        for (int i = 0; i < 100 && PreferenceHelper.getInstance().getString("advType", "").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both values are read back from PreferenceHelper, where the splash stored them from the
        // config answer.
        assertEquals("2", PreferenceHelper.getInstance().getString("advType", ""));
        assertTrue(PreferenceHelper.getInstance().getBoolean("vivoIsShowAD", false));
    }
}
