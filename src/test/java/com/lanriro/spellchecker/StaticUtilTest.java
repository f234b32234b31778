/*
 * Checks the string helpers: boolean parsing, first and global replacement, and tag stripping.
 */
package com.lanriro.spellchecker;

import static org.junit.Assert.*;

import org.junit.Test;

public class StaticUtilTest {
	@Test
	public void stringToBooleanIsFalseOnlyForFalseNoAndZero(){
		// false, no and 0 parse as false in any letter case, while yes parses as true.
		assertFalse(StaticUtil.stringToBoolean("FALSE"));
		assertFalse(StaticUtil.stringToBoolean("No"));
		assertFalse(StaticUtil.stringToBoolean("0"));
		assertTrue(StaticUtil.stringToBoolean("yes"));
	}
	
	@Test(timeout=5000)
	public void replaceFirstAndReplaceAll(){
		assertEquals("xbab", StaticUtil.replace("abab","a","x"));
		assertEquals("xbxb", StaticUtil.replaceAll("abab","a","x"));
		// A replacement containing the target must not be rescanned, or the call would never end;
		// the timeout catches that.
		assertEquals("a--b", StaticUtil.replaceAll("a-b","-","--"));
	}
	
	@Test(timeout=5000)
	public void stripTagsRemovesTagsInnerStylesAndEntities(){
		assertEquals("  a     b   &   c ", StaticUtil.stripTags("<p>a&nbsp;b</p><STYLE>p{}</STYLE>&amp;c&copy;"));
		assertEquals(" a   b   c", StaticUtil.stripTags("a </script> b <script>x</script> c"));
	}
}
