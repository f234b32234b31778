package com.lanriro.spellchecker;

import com.swabunga.spell.engine.Configuration;

import java.util.HashMap;

/**
 * Stores jazzy settings in two maps, one per type, so a boolean and an integer under the same key
 * never overwrite each other. Unset keys read as false or 0.
 */
public class DynamicConfiguration extends Configuration {
	
	HashMap boolMap = new HashMap();
	HashMap intMap = new HashMap();
	
	/**
	 * Field initializers run before this body, so both maps exist when the defaults are stored.
	 * SPELL_THRESHOLD 150 matches Checker's default searchDepth.
	 */
	public DynamicConfiguration(){
		
		//set some defaults
		setInteger("EDIT_CASE",10);
		setInteger("EDIT_SUB",100);
		setInteger("EDIT_SWAP",90);
		setInteger("EDIT_DEL2",95);
		setInteger("EDIT_DEL1",94);
		setInteger("SPELL_THRESHOLD",150);
		setBoolean("SPELL_IGNOREDIGITWORDS",true);
		setBoolean("SPELL_IGNOREINTERNETADDRESS",true);
		setBoolean("SPELL_IGNOREMIXEDCASE",true);
		setBoolean("SPELL_IGNOREMULTIPLEWORDS",false);
		setBoolean("SPELL_IGNORESENTENCECAPTILIZATION",true);
		setBoolean("SPELL_IGNOREUPPERCASE",true);
		
		
	}
	
	/**
	 * Gets a configuration item as a Boolean value. Returns false if the item is not set.
	 * @param key The name of the configuration item
	 * @return The Boolean value of the specified configuration item
	 */
	public boolean getBoolean(String key){		
		if(boolMap.containsKey(key)){
			// The cast holds because only setBoolean writes this map.
			return ((Boolean)boolMap.get(key)).booleanValue();
		}else{
			return false;
		}
	}

	/**
	 * Gets a configuration item as a integer value. Returns 0 if the item is not set.
	 * @param key The name of the configuration item
	 * @return The integer value of the specified configuration item
	 */
	public int getInteger(String key){
		if(intMap.containsKey(key)){
			return ((Integer)intMap.get(key)).intValue();
		}else{
			return 0;
		}
	}
	
	
	/**
	 * Sets a configuration item as a boolean value.
	 * @param key The name of the configuration item
	 * @param value The boolean value of the configuration item
	 */
	public void setBoolean(String key, boolean value){		
		boolMap.put(key,new Boolean(value));
	}

	/**
	 * Sets a configuration item as a integer value.
	 * @param key The name of the configuration item
	 * @param value The integer value of the configuration item
	 */
	public void setInteger(String key, int value){
		intMap.put(key,new Integer(value));
		
	}
	
	
	

}
