/*
 * Plain JUnit checks, run without Robolectric, for the MD5 text form, time formatting and
 * relative-time wording, and the not-null check.
 */
package cn.tellazo.dklibrary.dkutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.Test;

public class HashTimeVerifyTest {

    @Test
    public void passwordHashIsLowerCaseHexWithLeadingZeros() throws Exception {
        // The expected digest is 32 lowercase hex characters, so every byte must print as two
        // digits, leading zero included.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5SaltUtil.getMD5("123456"));
    }

    @Test
    public void timesAreSecondsAndRecentOnesReadAsAgo() {
        TimeZone zone = TimeZone.getDefault();
        // Fixing the default zone at GMT+8 makes the formatted text predictable. The finally block
        // restores the old zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            // The argument is in seconds: 86400 is one day after the epoch at 00:00 UTC, which is
            // 08:00 in GMT+8.
            assertEquals("1970-01-02 08:00", TimeUtil.getTime(86400, "yyyy-MM-dd HH:mm"));
            long now = System.currentTimeMillis() / 1000;
            // Offsets are taken from the current time in seconds. 30 s maps to the first wording,
            // and 150 s gives 2 minutes, since 150 / 60 rounds down to 2. 3 h 10 s gives 3 hours,
            // and two days falls back to the plain yyyy-MM-dd date.
            assertEquals("刚刚", TimeUtil.friendly_time(now - 30));
            assertEquals("2分钟前", TimeUtil.friendly_time(now - 150));
            assertEquals("3小时前", TimeUtil.friendly_time(now - 3 * 3600 - 10));
            assertEquals(TimeUtil.getTime(now - 2 * 86400, "yyyy-MM-dd"), TimeUtil.friendly_time(now - 2 * 86400));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void emptyTextCountsAsNull() {
        // null and the empty string both count as absent, while a non-string object counts as
        // present.
        assertFalse(DkVerifyUtil.isNotNull(null));
        assertFalse(DkVerifyUtil.isNotNull(""));
        assertTrue(DkVerifyUtil.isNotNull("a.png"));
        assertTrue(DkVerifyUtil.isNotNull(new Object()));
    }
}
