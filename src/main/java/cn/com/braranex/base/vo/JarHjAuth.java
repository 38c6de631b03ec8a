/*
 * Serializable container mapping string keys to JarAuth entries, compared by content: equals needs
 * equal map sizes and, for each key of this map, an equal JarAuth under the same key in the other
 * map, or null on both sides.
 */
package cn.com.braranex.base.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class JarHjAuth implements Serializable
{
	
	private static final long serialVersionUID = -7081208261397319521L;

	
	private Map<String,JarAuth> jarsMap = new HashMap<String,JarAuth>();

	public Map<String, JarAuth> getJarsMap()
	{
		return jarsMap;
	}

	public void setJarsMap(Map<String, JarAuth> jarsMap)
	{
		this.jarsMap = jarsMap;
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		JarAuth jaTmp = null;
		JarAuth jaTmpOld = null;
		
		if (!(obj instanceof JarHjAuth))
			return false;
		
		JarHjAuth jhaNew = (JarHjAuth)obj;
		
		// A null map on the other side matches only a null map here.
		if (jhaNew.getJarsMap() == null)
		{
			return (jarsMap == null);
		} else if (jhaNew.getJarsMap().size() != jarsMap.size())
		{
			return false;
		}
		
		for (String key:jarsMap.keySet())
		{
			jaTmp = jarsMap.get(key);
			jaTmpOld = jhaNew.getJarsMap().get(key);
			
			// Map.get returns null for an absent key, so a key mapped to null here also matches a
			// key missing from the other map.
			if ((jaTmp == null) && (jaTmpOld != null))
				return false;
			else if ((jaTmp != null) && (jaTmpOld == null))
				return false;
			else if ((jaTmp == null) && (jaTmpOld == null))
				continue;
				
			if (!jaTmp.equals(jaTmpOld))
				return false;
		}
		
		return true;
	}
	
	
}
