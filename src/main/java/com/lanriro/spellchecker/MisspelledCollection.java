/*
 * Keeps misspelled words and their suggestion arrays in two parallel vectors at matching indexes.
 * Each add appends to both, so getWordAt(i) pairs with getSuggestionsAt(i), size counts entries,
 * and duplicate words stay as separate entries.
 */
package com.lanriro.spellchecker;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class MisspelledCollection {
	
	private Vector misspelled = new Vector();
	private Vector suggestions = new Vector();
	
	public void add(String misspelledWord,String[] suggestions){
		misspelled.addElement(misspelledWord);
		this.suggestions.addElement(suggestions);
	}
	
	public void add(String misspelledWord,List suggestions){
		
		// The array is sized to the list, so an empty list yields a zero-length array; each
		// element is cast to String.
		String[] sugs = new String[suggestions.size()];		
		
		int i = 0;
		for(Iterator iter = suggestions.iterator();iter.hasNext();){
			sugs[i++] = (String)iter.next();
		}
		
		this.add(misspelledWord,sugs);
		
	}
	
	public String getWordAt(int i){
		return (String) misspelled.elementAt(i);
	}
	
	public String[] getSuggestionsAt(int i){
		return (String[])suggestions.elementAt(i);
	}
	
	public int size(){
		return misspelled.size();
	}
	
	
}
