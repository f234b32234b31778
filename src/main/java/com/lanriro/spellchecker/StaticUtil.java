package com.lanriro.spellchecker;

public abstract class StaticUtil {
	
	/**
	 * Only "false", "no" and "0", in any case, give false; anything else, including "", gives
	 * true. A null argument throws NullPointerException.
	 */
	public static final boolean stringToBoolean(String str){
		str = str.toLowerCase();
		if(str.equals("false")){
			return false;
		}else if(str.equals("no")){
			return false;
		}else if(str.equals("0")){
			return false;
		}
		
		return true;
		
	}
	
	public static final String stripTags(String str){
		String[] tags = {"script", "style"};
			
		// Script and style blocks go first with their content, otherwise the code inside them
		// would be kept as text.
		str = stripInnerTags(str,tags);
		
		StringBuffer buffer = new StringBuffer(str.length());
		
		int startPos = str.indexOf("<");
		int endPos = -1;
		
		while((startPos >= 0)){
			endPos = str.indexOf(">",startPos);
			if(endPos == -1){
				break; //went past end of document
			}else{
				//found a tag
				buffer.append(str.substring(0,startPos));
				// Each tag becomes one space so words on either side do not merge, e.g. "a<br>b"
				// keeps a space between a and b. An unclosed "<" stops the loop and leaves the
				// rest as it is.
				buffer.append(" ");
				buffer.append(str.substring(endPos+1,str.length()));
				str = buffer.toString();
				buffer.setLength(0);
			}
			startPos = str.indexOf("<");
		}
				
		// &nbsp; and &amp; are replaced before the general pattern, which would otherwise turn
		// them into a single space. The pattern covers named and numeric entities of 2 to 10
		// characters, e.g. "&eacute;" or "&#233;".
		str = str.replaceAll("&nbsp;","     ");			
		str = str.replaceAll("&amp;"," &   ");
		
		str = str.replaceAll("&#?[0-9a-zA-Z-]{2,10};"," ");
			
		return str;		
	}
	
	public static final String stripInnerTags(String str,String[] tags){
		//safer to add a space to the start
		StringBuffer buffer = new StringBuffer(str.length());
		// A leading space is added, so the result always begins with one extra space.
		buffer.append(" ");
		buffer.append(str);
		str = buffer.toString();
		// Searches run on a lowercase copy so "<SCRIPT" matches too; the copy is rebuilt after
		// every cut.
		String lcString = str.toLowerCase();
		buffer.setLength(0);
		
		int endPos;
		int startPos;
		for(int i=0;i<tags.length;i++){
			//see if there is a starting tag in the doc
			startPos = lcString.indexOf("<"+tags[i]);
			while(startPos >= 0){
				//just keep doing this until inner tags have all been stripped out
				endPos = lcString.indexOf("</"+tags[i],startPos);
				// An opening tag without a closing tag ends the search for that tag name; the rest
				// is left to stripTags.
				if(endPos <= 0){
					break; //we didn't find a closing tag
				}else{
					//found inner tag, now we have to strip it out
					buffer.append(str.substring(0,startPos));
					buffer.append(" ");
					// Skips the closing tag: the name plus 3 covers "</" and ">", e.g. "</script>"
					// is 6 + 3 = 9 characters.
					buffer.append(str.substring(endPos+tags[i].length()+3,str.length()));
					str = buffer.toString();
					lcString = str.toLowerCase();
					buffer.setLength(0);
				}
				//see if there is another inner tag in the doc
				startPos = lcString.indexOf("<"+tags[i]);
			}
		}
		return str;
	}
	
	/**
	 * Case sensitve string replace
	 * 
	 */
	public static final String replace(String source, String find, String replace){
		// Replaces only the first occurrence, case-sensitive; source is returned unchanged when
		// find is absent.
		int pos = source.indexOf(find);
		if(pos != -1){
			StringBuffer sb = new StringBuffer(source.length()+replace.length());
			sb.append(source.substring(0,pos));
			sb.append(replace);
			sb.append(source.substring(pos+find.length()));
			
			return sb.toString();
		}
		return source;
	}
	
	/**
	 * Case sensitive String replaceAll
	 */
	public static final String replaceAll(String source, String find, String replace){
		int pos = 0;
		while((pos = source.indexOf(find,pos)) != -1){
			source = source.substring(0,pos) + replace(source.substring(pos),find,replace);
			// Moves past the inserted text so a replacement containing find is not scanned again,
			// e.g. replaceAll("aXbX", "X", "--") gives "a--b--".
			pos += replace.length();
		}
		return source;
	}
	
	
	
}
