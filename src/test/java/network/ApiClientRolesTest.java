package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientRolesTest {
    @Test
    public void loginConfigurationHoldsPermissionsNonceAndVerifier() {
        ApiClient config = new ApiClient(List.of("email"));
        Set permissions = (Set) config.primary;
        assertEquals(Set.of("email", "openid"), permissions);
        assertThrows(UnsupportedOperationException.class, () -> permissions.add("profile"));
        UUID.fromString((String) config.secondary);
        String verifier = (String) config.tertiary;
        assertTrue(verifier.length() >= 43 && verifier.length() <= 128);
    }
}
