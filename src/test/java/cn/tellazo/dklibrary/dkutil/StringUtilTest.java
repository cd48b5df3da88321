/*
 * Checks StringUtil's phone, password and ID card validators with inputs just inside and just
 * outside each rule.
 */
package cn.tellazo.dklibrary.dkutil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(StringUtil.checkPhone("13800138000"));
        // Ten digits, a leading 2 and a trailing letter each fail.
        assertFalse(StringUtil.checkPhone("1380013800"));
        assertFalse(StringUtil.checkPhone("23800138000"));
        assertFalse(StringUtil.checkPhone("1380013800a"));
    }

    @Test
    public void passwordIsSixToTwentyPrintableCharsWithoutQuotesBackslashOrSpace() {
        // Lengths 6 and 20 pass, and 5 and 21 fail. A space, single quote, backslash or backtick
        // is rejected, and so are the non-ASCII characters in the last case.
        assertTrue(StringUtil.checkPasswd("abc12!"));
        assertTrue(StringUtil.checkPasswd("12345678901234567890"));
        assertFalse(StringUtil.checkPasswd("abc12"));
        assertFalse(StringUtil.checkPasswd("123456789012345678901"));
        assertFalse(StringUtil.checkPasswd("abc 123"));
        assertFalse(StringUtil.checkPasswd("abc'123"));
        assertFalse(StringUtil.checkPasswd("abc\\123"));
        assertFalse(StringUtil.checkPasswd("abc`123"));
        assertFalse(StringUtil.checkPasswd("密码123456"));
    }

    @Test
    public void idCardNeedsAMatchingCheckCharacter() {
        // An 18-character number must end in its matching check character, in upper or lower case;
        // the same digits ending in 1 fail. A 15-digit number passes and a 17-digit one fails.
        assertTrue(StringUtil.isIDCard("11010519491231002X"));
        assertTrue(StringUtil.isIDCard("11010519491231002x"));
        assertFalse(StringUtil.isIDCard("110105194912310021"));
        assertTrue(StringUtil.isIDCard("110105491231002"));
        assertFalse(StringUtil.isIDCard("11010519491231002"));
    }
}
