package ru.rallalin.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UpdatePolicyTest {

    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void offersOnlyANewerPositiveVersion() {
        assertTrue(UpdatePolicy.shouldOffer(5, 6, 0, 0, 0));
        assertFalse(UpdatePolicy.shouldOffer(5, 5, 0, 0, 0));
        assertFalse(UpdatePolicy.shouldOffer(-2, 0, 0, 0, 0));
    }

    @Test
    public void shownVersionWaitsADay() {
        long now = 100 * HOUR;
        assertFalse(UpdatePolicy.shouldOffer(5, 6, 6, now - 3 * HOUR, now));
        assertTrue(UpdatePolicy.shouldOffer(5, 6, 6, now - 24 * HOUR, now));
        assertTrue(UpdatePolicy.shouldOffer(5, 7, 6, now - 3 * HOUR, now));
    }
}
