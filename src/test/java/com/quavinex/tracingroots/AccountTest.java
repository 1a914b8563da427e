package com.quavinex.tracingroots;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class AccountTest extends BackendTest {

    @Test
    public void logInOpensMainAndKeepsTheMember() throws Exception {
        String memberId = logIn("Asha Rao", "asha@example.com");
        assertNotNull(memberId);
        assertEquals("true", com.quavinex.tracingroots.Classes.Pref.getString(
                org.robolectric.RuntimeEnvironment.getApplication(), "login_status"));
    }
}
