/*
 * Turns a MisspelledCollection into text, either JavaScript statements or a WDDX XML packet,
 * chosen by format name. Both renderers walk the collection by index, pairing word i with
 * suggestion array i. Every string passes through an escaping helper for its target syntax, and
 * lines end with the platform separator.
 */
package com.lanriro.spellchecker;

public abstract class SpellingOutput {
	
	/**
	 * This is the platform line separator, so output line endings differ between platforms.
	 */
	public static final String BR = System.getProperty("line.separator");
	
	public static final String getOutputByName(String format,MisspelledCollection mc){
		// Because the name is lower-cased before comparing, "JavaScript", "javascript" and "WDDX"
		// all match.
		if(format.toLowerCase().equals("javascript")){
			return getJSOutput(mc);
		}else if(format.toLowerCase().equals("wddx")){
			return getWDDXOutput(mc);
		}
		
		// An unknown format returns this message as ordinary output instead of throwing, so
		// callers cannot tell it apart from real output by its type.
		return "No function matches the format: "+format+" you specified";
	}
	
	/**
	 * Returns a string representation of a MispelledCollecction that is JavaScript
	 * @param mispelled The MispelledCollection
	 * @return The JavaScript output
	 */
	public static final String getJSOutput(MisspelledCollection mispelled){
		int size = mispelled.size();
		// The capacity is only a guess of 500 characters per entry; with zero entries it starts at
		// zero and grows as text is appended.
		StringBuffer output = new StringBuffer(size * 500);
		
		output.append("var numMispelled = ");
		output.append(size);
		output.append(";");
		output.append(BR);
		
		// With no entries, the output is only the count line, "var numMispelled = 0;".
		if(size > 0){
			
			output.append("var mispelled = new Array(");
			output.append(size);
			output.append(");");
			output.append(BR);
			
			output.append("var suggestions = new Array(");
			output.append(size);
			output.append(");");
			output.append(BR);
			
			
			
			// For example, "teh" with suggestions {"the", ""} at index 0 emits mispelled[0] =
			// "teh"; suggestions[0] = new Array(2); suggestions[0][0] = "the"; suggestions[0][1] =
			// "";
			for(int i=0;i<size;i++){
				String word = mispelled.getWordAt(i);
				
				output.append("mispelled[");
				output.append(i);
				output.append("] = \"");
				output.append(jsString(word));
				output.append("\";");
				
				output.append(BR);
				
				String[] suggestions = mispelled.getSuggestionsAt(i);
				
				output.append("suggestions[");
				output.append(i);
				output.append("] = new Array(");
				output.append(suggestions.length);
				output.append(");");
				output.append(BR);
				
				for(int n=0;n<suggestions.length;n++){
					output.append("suggestions[");
					output.append(i);
					output.append("][");
					output.append(n);
					output.append("] = \"");
					
					output.append(jsString(suggestions[n]));
					output.append("\";");
					
					output.append(BR);
				}
				
			}
			
		}
		
		return output.toString();
	}
	
	/**
	 * Returns a string representation of a MispelledCollecction that is WDDX
	 * @param mispelled The MispelledCollection
	 * @return The WDDX packet
	 */
	public static final String getWDDXOutput(MisspelledCollection mispelled){
		int size = mispelled.size();
		StringBuffer output = new StringBuffer(size * 500);
		
		output.append("<?xml version='1.0'?>");
		output.append(BR);
		output.append("<!DOCTYPE wddxPacket SYSTEM 'wddx_0100.dtd'>");
		output.append(BR);
		output.append("<wddxPacket version='1.0'>");
		output.append(BR);
		output.append("\t<header/>");
		output.append(BR);
		output.append("\t<data>");
		output.append(BR);
		output.append("\t\t<struct>");
		output.append(BR);	
		output.append("\t\t\t<var name='numMispelled'>");
		output.append(BR);	
		output.append("\t\t\t\t<number>");
		output.append(size);
		output.append("</number>");
		output.append(BR);	
		output.append("\t\t\t</var>");	
		output.append(BR);	
		// The numMispelled var is always written, but the mispelled and suggestions vars appear
		// only when there is at least one entry.
		if(size > 0){
			output.append("\t\t\t<var name='mispelled'>");
			output.append(BR);	
			output.append("\t\t\t\t<array length='"+size+"'>");
			output.append(BR);	
			
			for(int i=0;i<size;i++){
				String word = mispelled.getWordAt(i);
				
				output.append("\t\t\t\t\t<string>");
				output.append(xmlString(word));
				output.append("</string>");
				
				output.append(BR);
	
			}
			output.append("\t\t\t\t</array>");
			output.append(BR);			
			
			output.append("\t\t\t</var>");
			output.append(BR);	
			
			output.append("\t\t\t<var name='suggestions'>");
			output.append(BR);
			output.append("\t\t\t\t<array length='");
			output.append(size);
			output.append("'>");
			output.append(BR);
			
			
				
			// The suggestions var is an array of arrays, with one inner array per word index, each
			// carrying its own length attribute.
			for(int i=0;i<size;i++){
				
				String[] suggestions = mispelled.getSuggestionsAt(i);
				
				output.append("\t\t\t\t\t<array length='"+suggestions.length+"'>");
				output.append(BR);
				
				for(int n=0;n<suggestions.length;n++){
					output.append("\t\t\t\t\t\t<string>");
					output.append(xmlString(suggestions[n]));
					output.append("</string>");
					
					output.append(BR);
				}
				
				output.append("\t\t\t\t\t</array>");
				output.append(BR);
				
			}					
			
			
			output.append("\t\t\t\t</array>");
			output.append(BR);
			
			output.append("\t\t\t</var>");
			output.append(BR);
			
		}
		output.append("\t\t</struct>");
		output.append(BR);
		output.append("\t</data>");
		output.append(BR);
		output.append("</wddxPacket>");
		output.append(BR);
		return output.toString();
	}
	
	private static String jsString(String value){
		// String.valueOf turns a null entry into the text "null" instead of failing.
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length() + 16);
		for(int i=0;i<s.length();i++){
			char c = s.charAt(i);
			switch(c){
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\'': sb.append("\\'"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				default:
					if(c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029'){
						String hex = Integer.toHexString(c);
						sb.append("\\u");
						for(int k=hex.length();k<4;k++){
							sb.append('0');
						}
						sb.append(hex);
					}else{
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
	
	private static String xmlString(String value){
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length() + 16);
		for(int i=0;i<s.length();i++){
			char c = s.charAt(i);
			// Only the five predefined XML entities are escaped, so both quote styles are safe
			// inside attributes; all other characters, including control characters, pass through
			// unchanged.
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
