package com.lanriro.spellchecker;

import com.swabunga.spell.engine.SpellDictionaryHashMap;
import com.swabunga.spell.engine.Word;
import com.swabunga.spell.event.SpellCheckEvent;
import com.swabunga.spell.event.SpellCheckListener;
import com.swabunga.spell.event.SpellChecker;
import com.swabunga.spell.event.StringWordTokenizer;

import java.io.File;
import java.util.Iterator;

/**
 * Collects jazzy's spelling errors through the SpellCheckListener callback into a
 * MisspelledCollection. Each reported word gets a suggestion array padded to numSuggestions.
 */
public class Checker implements SpellCheckListener {
	SpellChecker spellChecker = new SpellChecker();
	
	
	
	protected int charlimit=24000;
	protected int numSuggestions=14;
	protected int searchDepth=150;
	protected boolean ignoreTrailingS = true;
	protected String characterSet = "ISO-8859-1";
	protected MisspelledCollection misspelled = new MisspelledCollection();
	
	private int minWordLength = 2;

	private static final boolean isEvaluationMode = true;
	
	
	static {
		// Runs once when the class loads, before any instance field creates its SpellChecker, so
		// jazzy builds its configuration from DynamicConfiguration.
		System.setProperty("jazzy.config","com.lanriro.spellchecker.DynamicConfiguration");
		

	}
	
	/**
	 * Static, so addWord calls are serialized across all Checker instances, not just within one.
	 */
	private static Object lock = new Object();
	
	public Checker(){
		//add the jazzy spellcheck listener
		spellChecker.addSpellCheckListener(this);
		
		spellChecker.getConfiguration().setBoolean("SPELL_IGNOREINTERNETADDRESS", true);
		spellChecker.getConfiguration().setBoolean("SPELL_IGNOREDIGITWORDS",true);
		
		
		//Set some dynamic configuration values
		
		spellChecker.getConfiguration().setBoolean("SPELL_IGNORESENTENCECAPTILIZATION", isEvaluationMode ? false : true);
		// With evaluation mode on, sentence capitalization and mixed-case words are reported
		// rather than ignored.
		spellChecker.getConfiguration().setBoolean("SPELL_IGNOREMIXEDCASE", isEvaluationMode ? false : true);
		
		// Keeps the engine threshold in step with searchDepth; setSearchDepth updates both.
		spellChecker.getConfiguration().setInteger("SPELL_THRESHOLD",searchDepth);
		
	}
	
	/**
	 * Checks the spelling of the text
	 * @param text The text to check
	 * @return A MisspelledCollection object contaiing all the misspelled words
	 */
	public MisspelledCollection checkSpelling(String text) throws Exception{
		// spellingError appends to this field during the check, so each call starts from a fresh
		// collection and returns that one.
		misspelled = new MisspelledCollection();
		int result = spellChecker.checkSpelling(new StringWordTokenizer(text));
		if(result == SpellChecker.SPELLCHECK_CANCEL){
			// Only a cancel result aborts; any other result returns the collected words.
			throw new Exception("SpellChecker was terminated");
		}
                if(isEvaluationMode){
                    // In evaluation mode this entry is appended after the real ones on every call,
                    // so the returned collection is never empty, even for correct text.
                    misspelled.add("30DAYTRAIL",new String[] { "PLEASE", "VISIT", "LANRIRO.COM", "TO", "PURCHASE"});
                }
		
		return misspelled;
	}
	
	/**
	 * 
	 * @param path The path to the dictionary file to be used.
	 */
	public void addDictionary(String path) throws Exception{
		spellChecker.addDictionary(new SpellDictionaryHashMap(new File(path)));
	}
	
	/**
	 * 
	 * @param path The path to the user dictionary file to be set.
	 */
	public void setUserDictionary(String path) throws Exception{
		spellChecker.setUserDictionary(new SpellDictionaryHashMap(new File(path)));
	}
	
	/**
	 * This method is for rare cases when you do witch to manipulate the spellchecker engine accesss.
	 * @return The underlying jazzy spell checker
	 */
	public SpellChecker getSpellChecker(){
		return spellChecker;
	}
	
	/**
	 * Checks the spelling of a given string and returns a string with the output, this is conveinece method so developers can decide if they wish to programatically access the misspelled object.
	 * @param text The text to check
	 * @param format Can be either JavaScript or WDDX
	 * @return A string (usually JavaScript or WDDX) representing the output from the class.
	 */
	public String checkSpelling(String text,String format) throws Exception{
		// Round trip through the configured charset: characters it cannot encode come back
		// replaced, e.g. with ISO-8859-1 "é" survives and "€" becomes "?". An unknown charset name
		// throws UnsupportedEncodingException.
		byte[] textBytes = text.getBytes(this.getCharSet());
		String thisText = new String(textBytes,this.getCharSet());
		return SpellingOutput.getOutputByName(format,this.checkSpelling(thisText));
	}
	
	/**
	 * Checks the spelling of a given string and returns a string with the output, this is conveinece method so developers can decide if they wish to programatically access the misspelled object.
	 * @param text The text to check
	 * @param format Can be either JavaScript or WDDX
	 * @param stripHTML set to true if you wish any HTML in the text to be stripped
	 * @return A string (usually JavaScript or WDDX) representing the output from the class.
	 */
	public String checkSpelling(String text,String format,boolean stripHTML) throws Exception{
		byte[] textBytes = text.getBytes(this.getCharSet());
		String thisText = new String(textBytes,this.getCharSet());
		if(stripHTML==true){
			thisText = StaticUtil.stripTags(thisText);
		}
		return SpellingOutput.getOutputByName(format,this.checkSpelling(thisText));
	}
	
	/**
	 * Returns true if the word is spelled wrong
	 * @param word The word to check
	 * @return True if the word is wrong
	 */
	public boolean isSpelledWrong(String word){
		
		return !spellChecker.isCorrect(word);
		
	}
	
	/**
	 * Gets suggestions for a given word
	 * @param word The word to get suggested spellings for
	 * @return A list of words suggested for the given word
	 */
	public String[] getSuggestions(String word) throws Exception{
		// Returned as is when nothing is reported, so the caller then gets numSuggestions null
		// slots. Index 0 is the first entry of the collection.
		String[] suggestions = new String[numSuggestions];
		MisspelledCollection mc = this.checkSpelling(word);
		if(mc.size() > 0){
			suggestions = mc.getSuggestionsAt(0);
		}
		return suggestions;
	}
	
	/**
	 * Adds a word to the user dictionary file
	 * @param path The path to the Dictionar file to append the word to
	 * @param word The word to append
	 */
	public void addWord(String path,String word) throws Exception{
		synchronized(lock){
			File f = new File(path);
			if(f.exists() == false){
				throw new Exception("The user dictionary file does not exist at the path sepcified");
			}
			if(f.canWrite() == false){
				throw new Exception("The user dictionary file is not writable, please check permissions and make sure that you do not have the file locked or open.");
			}
			// The word is added through a dictionary built from the file, not to the dictionaries
			// this checker holds, so this checker does not see it until the file is loaded again.
			// It is stored in lowercase, e.g. "Paris" as "paris".
			SpellDictionaryHashMap d = new SpellDictionaryHashMap(f);
			//do we need to write the word to the RandomAccessFile in all lower case?
			d.addWord(word.toLowerCase());
		}
	}
	
	/**
	 * Sets the number of suggestions to return.
	 * @param numSuggestions The maximum number of suggestions to get
	 */
	public void setNumSuggestions(int numSuggestions){
		// Only sizes the suggestion arrays of later checks; results already returned keep their
		// length.
		this.numSuggestions = numSuggestions;
	}
	
	/**
	 * Sets the threashold of the search jazzy will perform
	 * @param depth The search threshold
	 */
	public void setSearchDepth(int depth){
		this.searchDepth = depth;
		spellChecker.getConfiguration().setInteger("SPELL_THRESHOLD",depth);
	}
	
	public int getSearchDepth(){
		return searchDepth;
	}
	
	/**
	 * Gets the current character limit
	 * @return the current character limit
	 */
	public int getCharLimit(){
		return charlimit;
	}
	
	/**
	 * Sets the character limit
	 * @param characters The character limit
	 * @return Always true
	 */
	public boolean setCharLimit(int characters){
		charlimit = characters;
		return true;
	}
	
	/**
	 * Gets the java encoding name that is being used to represent characters.
	 * @return The Java encoding being used to represent characters.
	 */
	public String getCharSet(){
		return characterSet;
	}
	
	/**
	 * Sets the java encoding name that is to be used to represent characters.
	 * @param charSet The Java encoding to represent characters with.
	 */
	public void setCharSet(String charSet){
		this.characterSet = charSet;
	}
	
	/**
	 * Get the setting to ignore words that end in 's
	 * @return true if words ending in 's are being ignored
	 */
	public boolean getIgnoreTrailingS(){
		return ignoreTrailingS;
	}
	
	/**
	 * Set to true if you want words ending with 's to be ignored
	 * @param ignore
	 */
	public void setIgnoreTrailingS(boolean ignore){
		ignoreTrailingS = ignore;
	}
	
	/**
	 * Invoked by the jazzy spell checker for each misspelled word
	 * @see SpellCheckListener
	 */
	public void spellingError(SpellCheckEvent event){
		
		String word = event.getInvalidWord();
		
		int wordLen = word.length();
		
		// Words of minWordLength characters or fewer are never reported, e.g. "ab" with the
		// default of 2.
		if(wordLen <= minWordLength){
			return;
		}
		
		// wordLen > 2 keeps the stem non-empty, e.g. "'s" would leave "". Example: "dog's" and
		// "dogs" are both dropped when "dog" is correct.
		if(ignoreTrailingS && (wordLen > 2) && (word.charAt(wordLen-1)=='s')){
			//ignore words ending in 's or s when the word without the ending is correct
			
			// Ends with 's
			if(word.charAt(wordLen-2) == '\''){
				if(spellChecker.isCorrect(word.substring(0,wordLen-2))){
					return;//the word but without ending 's is fine so don't report as missppelled
				}

			}else{
				//no apostrophe still a match
				if(spellChecker.isCorrect(word.substring(0,wordLen-1))){
					return;
				}
			}
			
		}
		
		
		boolean capStart = word.charAt(0) <= 'Z'; //Was the inital letter capitalized?
		
		String[] sugs = new String[numSuggestions];
		int i = 0;
		// Stops after numSuggestions entries even if jazzy offers more.
		for(Iterator iter = event.getSuggestions().iterator();iter.hasNext() && i < numSuggestions;){
			
			String s = ((Word)iter.next()).getWord();
			
			// Example: for "Teh" the suggestion "the" is returned as "The".
			if(capStart && Character.isLowerCase(s.charAt(0))){
				//capitalize the first letter because the original was capitalized
				StringBuffer c = new StringBuffer();
				c.append(s.charAt(0));
				s = s.replaceFirst(c.toString(),c.toString().toUpperCase());
			}
			
			sugs[i++] = s;
		}
		
		
		if( i == 0){
                    sugs = new String[numSuggestions];
                    sugs[0] = ""; //no suggestions
		}
		// Pads to a fixed length, e.g. numSuggestions 14 with 3 suggestions gives 3 words followed
		// by 11 empty strings. With none, every slot is "".
		for(; i<numSuggestions; i++){
                    sugs[i] = "" ; //pad with blank suggestions
		}
		
		// Stores the word as jazzy reported it; only the suggestions have their case changed.
		misspelled.add(event.getInvalidWord(),sugs);
		
	}
	
	/**
	 * Returns the version as major.minor.build
	 */
	public String getVersionString(){
		// Major and minor come from the getters; the build part is a fixed literal.
		StringBuffer sb = new StringBuffer();
		sb.append(this.getMajorVersion());
		sb.append('.');
		sb.append(this.getMinorVersion());
		sb.append('.');
		sb.append("201507291946");
		return sb.toString();
	}
	
	public int getMajorVersion(){
		return 3;
	}
	
	public int getMinorVersion(){
		return 0;
	}
	
	public boolean isEvaluationMode(){
		return isEvaluationMode;
	}
	
	
}
