/*
 * Tests the static helpers of BaseStringUtils with fixed input and output pairs. The groups are
 * padding, trimming that also removes the full-width space U+3000, escape and URL round trips, id
 * lists, placeholder substitution, full-width conversion, replacement, list joining and word
 * casing. No test depends on another.
 */
package cn.com.braranex.base.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseStringUtilsTest {

	@Test
	public void padding() {
		// Numbers are padded on the left to the given width, so 42 at width 5 gets three zeros.
		// fillZeroTail pads on the right, and fillChar returns text that is already longer than
		// the width unchanged.
		assertEquals("00042", BaseStringUtils.fillZero(42, 5));
		assertEquals("4200", BaseStringUtils.fillZeroTail("42", 4));
		assertEquals("toolong", BaseStringUtils.fillChar("toolong", '*', 3));
		assertEquals("  ab", BaseStringUtils.fillForBytes("ab", 4));
		assertEquals("ab  ", BaseStringUtils.fillTailForBytes("ab", 4));
		// The ten characters are shown in groups of four joined by dashes, which leaves a last
		// group of two.
		assertEquals("ABCD-EFGH-IJ", BaseStringUtils.toViewString("ABCDEFGHIJ"));
	}

	@Test
	public void trimmingTakesFullWidthSpaces() {
		assertEquals("a b", BaseStringUtils.trimAllBlank("　 a b 　"));
		assertEquals("x　", BaseStringUtils.ltrimAllBlank(" 　x　"));
		assertNull(BaseStringUtils.trimAllBlankToNull(" 　 "));
		assertEquals(" ", BaseStringUtils.rtrimAllBlankToSpace("　　"));
		assertTrue(BaseStringUtils.isValueEquals(" a　", "a"));
		// isZero trims first and then accepts only zero digits, so a decimal point makes it false.
		assertTrue(BaseStringUtils.isZero(" 000 "));
		assertFalse(BaseStringUtils.isZero("0.0"));
		assertArrayEquals(new String[] {"a", "b", "c"}, BaseStringUtils.splitBySpace("a\t b　c "));
	}

	@Test
	public void escapeAndUnescapeRoundTrip() {
		String src = "a b,中文%";
		String escaped = BaseStringUtils.escape(src);
		// Space and ASCII punctuation become %xx in lower-case hex, while CJK characters become %u
		// followed by four hex digits.
		assertEquals("a%20b%2c%u4e2d%u6587%25", escaped);
		assertEquals(src, BaseStringUtils.unescape(escaped));
		assertEquals("中", BaseStringUtils.unescape("%u4e2d"));
		// A character that needs fewer than four hex digits is still written with four, here with
		// a leading zero, and unescape reads that form back.
		assertEquals("%u0628", BaseStringUtils.escape("\u0628"));
		assertEquals("\u0628", BaseStringUtils.unescape(BaseStringUtils.escape("\u0628")));
		assertEquals("a b", BaseStringUtils.decodeUrl(BaseStringUtils.encodeUrl("a b")));
	}

	@Test
	public void idListsAndPopedom() {
		// Empty items and repeats are dropped, and each id keeps the place of its first
		// appearance.
		assertEquals("1,2,3", BaseStringUtils.toUniqueString("1,2,,1,3,2", ","));
		assertEquals("1,2,3,4", BaseStringUtils.appendIds("1,2,3", "3,4"));
		assertEquals("1,3", BaseStringUtils.removeIds("1,2,3", "2,5"));
		// A popedom string puts a dot before and after every id. getMenuIds turns it back into a
		// list, and an empty input gives the sentinel -1.
		assertEquals(".1.2.3.", BaseStringUtils.getPopedom("1,2,3"));
		assertEquals("1,2,3", BaseStringUtils.getMenuIds(".1.2.3."));
		assertEquals("-1", BaseStringUtils.getMenuIds(""));
		assertEquals(".1.2.3.", BaseStringUtils.appendPopedom(".1.", "2,3"));
		assertEquals(".1.", BaseStringUtils.appendPopedom(".1.", ""));
		assertEquals(Arrays.asList("12", "3"), BaseStringUtils.pickNumStr("a12b3"));
	}

	@Test
	public void applyParamReplacesIgnoringCase() {
		Map<String, Object> params = new HashMap<>();
		params.put("id", 5);
		params.put("name", null);
		// Placeholder names match regardless of case. A null value is written as SQL NULL in the
		// SQL form but as nothing in the text form below.
		assertEquals("select * from t where id=5 and name=NULL",
				BaseStringUtils.applyParamForSQL("select * from t where id=${ID} and name=${name}", params));
		assertEquals("id 5, name ", BaseStringUtils.applyParamForText("id ${id}, name ${Name}", params));
	}

	@Test
	public void fullAndHalfWidth() throws Exception {
		assertEquals("AB1 z", BaseStringUtils.full2HalfChange("ＡＢ１　ｚ"));
		assertEquals("ＡＢ１ ｚ中", BaseStringUtils.half2Fullchange("AB1 z中"));
		// Only the printable ASCII range has full-width forms.
		assertEquals("Ａ\n\té", BaseStringUtils.half2Fullchange("A\n\té"));
		assertEquals("A￥", BaseStringUtils.full2HalfChange("Ａ￥"));
	}

	@Test
	public void replaceAndCountMatches() {
		assertEquals("xbxbx", BaseStringUtils.replace("ababa", "a", "x"));
		// The fourth argument caps the number of replacements, so 1 changes only the leading a.
		assertEquals("xbaba", BaseStringUtils.replace("ababa", "a", "x", 1));
		// Matches do not overlap: in aaa the first aa is consumed and one a is left, which is also
		// why countMatches below gives 1.
		assertEquals("a", BaseStringUtils.replace("aaa", "aa", ""));
		assertEquals("O''Neil", BaseStringUtils.escapeSql("O'Neil"));
		assertEquals(1, BaseStringUtils.countMatches("aaa", "aa"));
		assertEquals(0, BaseStringUtils.countMatches("", "a"));
		assertEquals("X y X", BaseStringUtils.replaceIgnoreCase("ab y AB", "ab", "X"));
	}

	@Test
	public void listToStringEndsEachItemWithLF() {
		// Each item is followed by a line feed, and a null item counts as empty text; passing
		// false drops the separators.
		assertEquals("a\n\n3\n", BaseStringUtils.toString(Arrays.asList("a", null, 3)));
		assertEquals("a3", BaseStringUtils.toString(Arrays.asList("a", 3), false));
		assertNull(BaseStringUtils.toString(null));
	}

	@Test
	public void upFirstWordKeepsEveryWord() {
		// Runs of spaces collapse to one, and names separated by underscores become lower camel
		// case.
		assertEquals("Hello World", BaseStringUtils.toUpFirstWord("hello  world"));
		assertEquals("itemNameX", BaseStringUtils.toItemStr("item_name_x"));
	}
}
