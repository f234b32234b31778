/*
 * Exercises the Checker end to end: each test starts from a fresh Checker loaded with a small
 * newline-separated word list in a temporary folder. Tests then drive spelling checks, formatted
 * output, dictionaries and tuning. Every check result ends with a fixed extra entry after the real
 * misspellings, so expected lists and counts include it.
 */
package com.lanriro.spellchecker;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheckerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * JUnit builds a new instance per test method, so settings changed in one test never carry
	 * into another.
	 */
	private Checker checker = new Checker();
	private File user;
	
	@Before
	public void setUp() throws Exception{
		checker.addDictionary(write("words.txt","the\nquick\nbrown\nfox\njumps\nover\nlazy\ndog\ncat\nand\nhouse\nspell\n").getPath());
		// Created for every test but loaded only by the tests that register it.
		user = write("user.txt","zork\n");
	}
	
	private File write(String name,String text) throws Exception{
		File f = folder.newFile(name);
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}
	
	private static String words(MisspelledCollection mc){
		String[] words = new String[mc.size()];
		for(int i=0;i<words.length;i++){
			words[i] = mc.getWordAt(i);
		}
		return Arrays.asList(words).toString();
	}
	
	@Test
	public void checkSpellingReportsMisspelledWordsInOrder() throws Exception{
		MisspelledCollection mc = checker.checkSpelling("The quick brwn fox jumps ovr the dog");
		// Misspellings come back in text order, with the extra entry last.
		assertEquals("[brwn, ovr, 30DAYTRAIL]", words(mc));
		assertEquals("brown", mc.getSuggestionsAt(0)[0]);
		// The second entry, ovr, is expected to carry 14 suggestions under default settings.
		assertEquals(14, mc.getSuggestionsAt(1).length);
	}
	
	@Test
	public void spellingErrorSkipsShortWordsAndPluralsCapitalisesAndPads() throws Exception{
		// With three suggestions, shorter lists are padded with empty strings, as asserted below.
		checker.setNumSuggestions(3);
		String text = "The dogs and cat's xq Brwn house";
		MisspelledCollection mc = checker.checkSpelling(text);
		// xq is skipped as too short, and dogs and cat's pass while a trailing s is ignored; the
		// suggestion for Brwn is capitalised to match it.
		assertEquals("[Brwn, 30DAYTRAIL]", words(mc));
		assertEquals(Arrays.asList(new String[] {"Brown", "", ""}), Arrays.asList(mc.getSuggestionsAt(0)));
		checker.setIgnoreTrailingS(false);
		assertEquals("[dogs, cat's, Brwn, 30DAYTRAIL]", words(checker.checkSpelling(text)));
	}
	
	@Test
	public void evaluationEntryIsLastEvenForEmptyText() throws Exception{
		// Even empty text yields the extra entry.
		MisspelledCollection mc = checker.checkSpelling("");
		assertEquals("[30DAYTRAIL]", words(mc));
		assertEquals("[PLEASE, VISIT, LANRIRO.COM, TO, PURCHASE]", Arrays.asList(mc.getSuggestionsAt(0)).toString());
	}
	
	@Test
	public void checkSpellingFormatsByNameInAnyCase() throws Exception{
		String js = checker.checkSpelling("The brwn fox","JavaScript");
		// The count is 2 for one misspelling because the extra entry is counted too.
		assertTrue(js.startsWith("var numMispelled = 2;"));
		assertTrue(js.contains("mispelled[0] = \"brwn\";"));
		assertTrue(checker.checkSpelling("The brwn fox","WDDX").contains("<string>brwn</string>"));
		// An unknown format name returns this message instead of throwing.
		assertEquals("No function matches the format: xml you specified",checker.checkSpelling("The fox","xml"));
		assertTrue(checker.checkSpelling("The na\u00efve fox","wddx").contains("<string>na\u00efve</string>"));
	}
	
	@Test
	public void stripHTMLRemovesTagsScriptsAndEntitiesBeforeChecking() throws Exception{
		String text = "The <b>brwn</b> <script>var qqqq;</script>&amp; fox";
		// With stripping on, the script body and the entity are removed before checking, so only
		// brwn plus the extra entry are counted.
		String js = checker.checkSpelling(text,"javascript",true);
		assertTrue(js.startsWith("var numMispelled = 2;"));
		assertTrue(js.contains("mispelled[0] = \"brwn\";"));
		assertTrue(checker.checkSpelling("<i>na\u00efve</i> fox","wddx",true).contains("<string>na\u00efve</string>"));
	}
	
	@Test
	public void dictionariesCountAsCorrectAndMissingFileThrows() throws Exception{
		checker.setUserDictionary(user.getPath());
		// zork is known only from the user dictionary, so only the extra entry remains.
		assertEquals("[30DAYTRAIL]", words(checker.checkSpelling("The zork fox")));
		assertThrows(FileNotFoundException.class, () -> checker.addDictionary(folder.getRoot()+"/missing.txt"));
	}
	
	@Test
	public void isSpelledWrong(){
		assertTrue(checker.isSpelledWrong("brwn"));
		assertFalse(checker.isSpelledWrong("brown"));
	}
	
	@Test
	public void getSuggestionsForOneWord() throws Exception{
		//the word starts the text, so the engine capitalises its suggestions
		assertEquals("Brown", checker.getSuggestions("brwn")[0]);
	}
	
	@Test
	public void addWordAppendsLowerCasedWordForANewChecker() throws Exception{
		// The word is lower-cased and appended with a newline, and a separate Checker reading the
		// file accepts it.
		checker.addWord(user.getPath(),"Frobz");
		assertEquals("zork\nfrobz\n", new String(Files.readAllBytes(user.toPath())));
		Checker other = new Checker();
		other.setUserDictionary(user.getPath());
		assertFalse(other.isSpelledWrong("frobz"));
		Exception e = assertThrows(Exception.class, () -> checker.addWord(folder.getRoot()+"/none.txt","word"));
		assertTrue(e.getMessage().startsWith("The user dictionary file does not exist"));
	}
	
	@Test
	public void versionStringJoinsMajorMinorAndBuild(){
		assertEquals("3.0.201507291946", checker.getVersionString());
	}
	
	@Test
	public void tuningReachesTheEngineAndTheTextReader() throws Exception{
		assertTrue(checker.getSpellChecker().getConfiguration() instanceof DynamicConfiguration);
		// The search depth is expected to land in the engine's SPELL_THRESHOLD setting.
		checker.setSearchDepth(40);
		assertEquals(40, checker.getSpellChecker().getConfiguration().getInteger("SPELL_THRESHOLD"));
		// The unknown charset is accepted here and only fails once formatted output is produced.
		checker.setCharSet("NO-SUCH-CHARSET");
		assertThrows(UnsupportedEncodingException.class, () -> checker.checkSpelling("The fox","javascript"));
	}
}
