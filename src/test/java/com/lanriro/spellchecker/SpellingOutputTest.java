package com.lanriro.spellchecker;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SpellingOutputTest {
	@Test
	public void bothOutputsEscapeQuotesAndMarkup(){
		MisspelledCollection mc = new MisspelledCollection();
		mc.add("a\"b'c",Arrays.asList(new String[] {"<x>&"}));
		String js = SpellingOutput.getJSOutput(mc);
		assertTrue(js.contains("mispelled[0] = \"a\\\"b\\'c\";"));
		assertTrue(js.contains("suggestions[0][0] = \"\\u003cx\\u003e\\u0026\";"));
		String wddx = SpellingOutput.getWDDXOutput(mc);
		assertTrue(wddx.contains("<string>a&quot;b&apos;c</string>"));
		assertTrue(wddx.contains("<string>&lt;x&gt;&amp;</string>"));
	}
}
