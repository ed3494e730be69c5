package dhm.com.sources;

import dhm.com.sources.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void freshStartLandsOnSignIn() {
        assertEquals(LoginActivity.class, Start.launch().getClass());
    }
}
