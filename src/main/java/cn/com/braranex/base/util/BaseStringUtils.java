/*
 * Static string helpers for blank and null tests, padding, trimming of ASCII and full-width
 * spaces, byte-based length and substring, URL and %-style escaping, case-insensitive search and
 * replace, comma-separated id lists, dot-delimited menu strings and ${key} placeholder
 * substitution. Several helpers build on one another. The padding variants route through fillChar
 * or fillCharForBytes, and the trimming family through ltrimAllBlank and rtrimAllBlank. The
 * id-list helpers go through toUniqueArray and concatStringWithSplit, and applyParam goes through
 * replaceIgnoreCase. Every method is static and keeps no state between calls.
 */
package cn.com.braranex.base.util;

import cn.com.braranex.base.common.Consts;
import cn.com.braranex.base.exception.BaseException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseStringUtils {
	/**
	 * Decodes with UTF-8, a charset the Java platform is required to support, so the null branch
	 * of the helper is not taken on this path.
	 */
	public static String valueOf(byte[] bytes) {
		return valueOf(bytes, "UTF-8");
	}
	/**
	 * Returns null instead of throwing when the charset name is not supported.
	 */
	private static String valueOf(byte[] bytes, String charsetName) {
		try {
			return new String(bytes, charsetName);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
	/**
	 * Decodes form-style encoding, so '+' becomes a space and %XX sequences are read as UTF-8
	 * bytes; null passes through. If decoding throws, for example on a malformed % sequence, the
	 * exception goes to BaseException.facadeException, and if that call returns, the undecoded
	 * input is returned.
	 */
	public static String decodeUrl(String str){
		if(str!=null){
			try {
				return URLDecoder.decode(str, "UTF-8");
			} catch (Throwable ex) {
				BaseException.facadeException(ex, BaseStringUtils.class);
			}
		}
		return str;
	}
	/**
	 * Form-style encoding: a space becomes '+', and other unsafe chars become %XX of their UTF-8
	 * bytes. Null passes through, and a failure is handled as in decodeUrl.
	 */
	public static String encodeUrl(String str){
		if(str!=null){
			try {
				return URLEncoder.encode(str,"UTF-8");
			} catch (Throwable ex) {
				BaseException.facadeException(ex, BaseStringUtils.class);
			}
		}
		return str;
	}
	/**
	 * Joins only the non-blank arguments, with no separator. Kept ones are not trimmed, so (" a",
	 * null, "b") gives " ab". The result is null, not "", when the array is null or every element
	 * is blank.
	 */
	public static String concatString(String... strs){
		if(strs==null)return null;
		StringBuffer s =new StringBuffer();
		boolean hasStr = false;
		for (int i = 0; i < strs.length; i++) {
			if(isNotBlank(strs[i])){
				s.append(strs[i]);
				hasStr = true;
			}
		}
		if(hasStr)return s.toString();
		else return null;
	}
	public static boolean isNotBlank(String str) {
		// String.trim removes only chars up to U+0020, so a string of full-width spaces (U+3000)
		// is not blank here.
		return str != null && !"".equals(str.trim());
	}
	public static boolean isBlank(String str){
		return str==null||"".equals(str.trim());
	}
	public static boolean isEmpty(String str){
		// No trimming is done, so " " is not empty.
		return str==null||"".equals(str);
	}
	public static boolean isNotEmpty(String str){
		return str!=null&&!"".equals(str);
	}
	/**
	 * The separator goes only between kept elements, so blank entries never leave doubled
	 * separators: (",", "a", "", "b") gives "a,b". A null separator joins with nothing, and the
	 * result is null when nothing is kept.
	 */
	public static String concatStringWithSplit(String split,String... strs){
		if(split ==null)split = "";
		if(strs==null)return null;
		StringBuffer s =new StringBuffer();
		boolean hasStr = false;
		for (int i = 0; i < strs.length; i++) {
			if(isNotBlank(strs[i])){
				if (hasStr)
					s.append(split);
				else
					hasStr = true;
				s.append(strs[i]);
			}
		}
		if(hasStr)return s.toString();
		else return null;
	}
	/*
	 * 用指定的字符在左边补齐指定的宽度
	 */
	public static String fillChar(String str, char c, int fieldWidth) {
		// Prepends one char per missing position, counting chars. A string already at or past
		// fieldWidth is returned whole and never cut. Example: ("7", '0', 3) gives "007".
		for (int len = str.length(); len < fieldWidth; len++) {
			str = c + str;
		}
		return str;
	}

	/**
	 * Width is measured by getLenB, which counts the bytes of the trimmed string in the platform
	 * default charset. A multibyte char therefore fills several positions, and surrounding spaces
	 * stay in the result but are not counted. Under a UTF-8 default, ("中", ' ', 4) adds one space.
	 * Null is padded as "".
	 */
	public static String fillCharForBytes(String str, char c, int fieldWidth) {
		if (str == null) {
			str = "";
		}
		for (int len = getLenB(str); len < fieldWidth; len++) {
			str = c + str;
		}
		return str;
	}
	/*
	 * left 对齐用指定的字符补到右边，直到指定长度
	 */
	public static String fillCharTail(String str, char c, int fieldWidth) {
		// Appends pad chars counted in chars, so ("ab", '0', 4) gives "ab00". Longer strings are
		// kept whole.
		for (int len = str.length(); len < fieldWidth; len++) {
			str = str + c;
		}
		return str;
	}
	/**
	 * Right-padding counterpart of fillCharForBytes, with the same byte-based width and null
	 * handling.
	 */
	public static String fillCharTailForBytes(String str, char c, int fieldWidth) {
		if (str == null) {
			str = "";
		}
		for (int len = getLenB(str); len < fieldWidth; len++) {
			str = str + c;
		}
		return str;
	}
	/*
	 * 在左边增加空格,使长度是指定的宽度
	 */
	public static String fillForBytes(String str, int fieldWidth) {
		return fillCharForBytes(str, ' ', fieldWidth);
	}
	/*
	 * 在右边增加空格,使长度是指定的宽度
	 */
	public static String fillTailForBytes(String str, int fieldWidth) {
		return fillCharTailForBytes(str, ' ', fieldWidth);
	}
	/*
	 * 在左边用"0"补全指定长度
	 */
	public static String fillZero(int fillStr, int fieldWidth) {
		// Example: (42, 5) gives "00042".
		return fillZero(Integer.toString(fillStr), fieldWidth);
	}
	public static String fillZero(String fillStr, int fieldWidth) {
		// Null is padded as an empty string, so (null, 3) gives "000".
		if (fillStr == null) {
			fillStr = "";
		}
		return fillChar(fillStr, '0', fieldWidth);
	}
	/*
	 * 在左边用"0"补全指定长度
	 */
	public static String fillZeroForBytes(String fillStr, int fieldWidth) {
		return fillCharForBytes(fillStr, '0', fieldWidth);
	}
	public static String fillZeroTail(String fillStr, int fieldWidth) {
		if (fillStr == null) {
			fillStr = "";
		}
		return fillCharTail(fillStr, '0', fieldWidth);
	}
	/**
	 * The input is trimmed before it is encoded with the platform default charset. The count
	 * therefore depends on that charset and ignores leading and trailing whitespace.
	 */
	public static int getLenB(String string) {
		return string.trim().getBytes().length;
	}
	public static boolean isValueEquals(String v1,String v2){
		//都是空字符串,判定为相等
		boolean v1Blank = isBlank(v1);
		boolean v2Blank = isBlank(v2);
		if(v1Blank && v2Blank){
			return true;
		}
		//都不是空字符串,且相等
		if(!v1Blank && !v2Blank){
			return trimAllBlank(v1).equals(trimAllBlank(v2));
		}
		//其他情况不相等
		return false;
	}
	/**
	 * Blank input counts as zero. Otherwise, once the ASCII and full-width spaces are trimmed,
	 * every remaining char must be '0'. So "000" is zero, but "0.0" and "-0" are not.
	 */
	public static boolean isZero(String number){
		if(isBlank(number))return true;
		
		String str = trimAllBlank(number);
		for (int i = 0; i < str.length(); i++) {
			char digit = str.charAt(i);
			if(digit !='0'){
				return false;
			}
		}
		return true;
	}
	public static String ltrimAllBlank(String string) {
		// Only ' ' and the full-width space U+3000 are skipped; a tab or newline stops the scan.
		// Null and "" are returned unchanged.
		if(isEmpty(string))return string; 
		int b = 0;
		while(b<string.length()){
			char c = string.charAt(b);
			if((c==' ')||(c=='　'))
				b++;
			else
				break;
		}
		return string.substring(b);
	}
	public static String null2String(String str){
		// The literal text "null" is treated like a null reference, and both give "". Any other
		// string, including "NULL", is returned as is.
		if(null==str||str.equals("null")){
			return "";
		}else{
			return str;
		}
	}
	/**
	 * 去掉右边的所有的空格（含全角空格）
	 */
	public static String rtrimAllBlank(String string) {
		if(isEmpty(string))return string;
		int end = string.length()-1;
		// end walks back past trailing spaces. If every char is a space, it stops at -1, and the
		// increment below then gives substring(0, 0), an empty string.
		while(end>=0){
			char c = string.charAt(end);
			if((c==' ')||(c=='　'))
				end--;
			else
				break;
		}
		end++;
		return string.substring(0,end);
	}
	/**
	 * 去掉右边的所有的空格（含全角空格）,如果结果是空字符串，则转换成一个空格
	 */
	public static String rtrimAllBlankToSpace(String string) {
		// Null and "" are returned as they are; only a non-empty all-space input turns into a
		// single space.
		if(isEmpty(string))return string;
		
		string = rtrimAllBlank(string);
		if(isEmpty(string)){
			string = " ";
		}
		return string;
	}
	/*
	 * 把空字符串转换成null
	 */
	public static String stringToNull(String string) {
		// Only the exact empty string becomes null; " " is kept.
		if (string!=null&&string.equals("")) {
			return null;
		} else
			return string;
	}
	public static String trimAllBlank(String str){
		// Right trim runs first, then left trim. Both pass null through, so null in gives null
		// out.
		return ltrimAllBlank(rtrimAllBlank(str));
	}
	public static String trimAllBlankToNull(String str){
		// An all-space input trims to "" and is returned as null.
		String s = ltrimAllBlank(rtrimAllBlank(str));
		if(isEmpty(s))return null;
		else return s;
	}
	public static String showNull(String value){
		// Same mapping as null2String: null and the text "null" give "".
		if(value==null || "null".equals(value))return ""; 
		else
			return value;
	}
	/**
	 * offset and length count bytes in the platform default charset, and the byte slice is decoded
	 * back with that charset. A cut through a multibyte char therefore decodes to a replacement
	 * char. An offset past the end gives "", and a slice running past the end is shortened:
	 * ("abcdef", 2, 10) gives "cdef".
	 */
	public static String substrb(String str,int offset,int length){
		if(isEmpty(str))return "";
		byte[] bt = str.getBytes();
		if(bt.length<=offset){
			return "";
		}
		if(bt.length>=offset+length){
			return new String(bt,offset,length);
		}else{
			return new String(bt,offset,bt.length-offset);
		}
	}
    public static String cutStrByLen(String str,int len){
       // Counts chars, not bytes. Null, "" and strings no longer than len are returned unchanged.
       if(!isEmpty(str)&&str.length()>len){
          str = str.substring(0,len);
       }
       return str;
    }
	public static String cutStrByLenShow(String str,int len){
	       // The "..." is added on top of len, so the result has len + 3 chars: ("abcdef", 3)
	       // gives "abc...".
	       if(!isEmpty(str)&&str.length()>len){
	          str = str.substring(0,len)+"...";
	       }
	       return str;
   }
	public static int compare(String src,String tar){
		// Null sorts before any string, and two nulls compare equal. Otherwise the natural String
		// order is used.
		if(src==null){
			if(tar==null)return 0;
			else return -1;
		}else{
			if(tar==null)return 1;
			else{
				return src.compareTo(tar);
			}
		}
	}
	public static boolean equalsIgnoreCase(String src,String tar){
		// Null and "" count as the same. Otherwise both sides are trimmed with String.trim and
		// compared without case. A whitespace-only value is not empty, so " " and "" compare
		// unequal.
		if(isEmpty(src)){
			if(isEmpty(tar))return true;
			else {
				return false;
			}
		}else{
			if(isEmpty(tar))return false;
			else{
				return src.trim().equalsIgnoreCase(tar.trim());
			}
		}
	}
	public static boolean equalsValue(String src,String tar){
		// Same null and trimming rules as equalsIgnoreCase, but case-sensitive.
		if(isEmpty(src)){
			if(isEmpty(tar))return true;
			else {
				return false;
			}
		}else{
			if(isEmpty(tar))return false;
			else{
				return src.trim().equals(tar.trim());
			}
		}
	}
	public static String escape(String src) {
		int i;
		char j;
		StringBuffer tmp = new StringBuffer();
		// Reserves six chars per input char, the length of the longest form, %uXXXX.
		tmp.ensureCapacity(src.length() * 6);
		for (i = 0; i < src.length(); i++) {
			j = src.charAt(i);
			// Character.isLowerCase and isUpperCase are true for non-ASCII letters too, so those
			// pass through unescaped. Other chars below 256 become %XX, padded to two hex digits.
			// The rest become %u followed by four hex digits.
			if (Character.isDigit(j) || Character.isLowerCase(j) || Character.isUpperCase(j))
				tmp.append(j);
			else if (j < 256) {
				tmp.append("%");
				if (j < 16)
					tmp.append("0");
				tmp.append(Integer.toString(j, 16));
			} else {
				tmp.append("%u");
				if (j < 4096)
					tmp.append("0");
				// Integer.toString gives lowercase hex, so U+4E2D becomes "%u4e2d"; the zero above
				// pads chars from U+0100 to U+0FFF.
				tmp.append(Integer.toString(j, 16));
			}
		}
		return tmp.toString();
	}
	
	/**
	 * Reverses escape: "a%20b%u4e2d" gives "a b中". lastPos always moves forward, by 6, by 3, or to
	 * the next % or the end, so the loop ends. Each % must be followed by its full digit count.
	 */
	public static String unescape(String src) {
		StringBuffer tmp = new StringBuffer();
		tmp.ensureCapacity(src.length());
		int lastPos = 0, pos = 0;
		char ch;
		while (lastPos < src.length()) {
			pos = src.indexOf("%", lastPos);
			// A % at the current position is decoded. A 'u' after it means four hex digits follow;
			// otherwise two follow. Text up to the next % is copied in one piece.
			if (pos == lastPos) {
				if (src.charAt(pos + 1) == 'u') {
					ch = (char) Integer.parseInt(src.substring(pos + 2, pos + 6), 16);
					tmp.append(ch);
					lastPos = pos + 6;
				} else {
					ch = (char) Integer.parseInt(src.substring(pos + 1, pos + 3), 16);
					tmp.append(ch);
					lastPos = pos + 3;
				}
			} else {
				if (pos == -1) {
					tmp.append(src.substring(lastPos));
					lastPos = src.length();
				} else {
					tmp.append(src.substring(lastPos, pos));
					lastPos = pos;
				}
			}
		}
		return tmp.toString();
	}
	public static String replaceIgnoreCase(String line, String oldString, String newString) {
		if (line == null) {
			return null;
		}
		// \Q and \E make regex metacharacters in oldString match literally. (?i) alone folds only
		// US-ASCII case, so non-ASCII letters must match exactly. Null line gives null.
		Pattern p = Pattern.compile("(?i)\\Q" + oldString + "\\E");
		Matcher m = p.matcher(line);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// Each match, in any spelling such as "Foo" or "FOO", is replaced once and literally.
			m.appendReplacement(sb, Matcher.quoteReplacement(newString));
		}
		m.appendTail(sb);
		return sb.toString();
	}
	public static String replaceLnTab2Space(String str){		
		if (str == null) {
			return null;
		}
		// CRLF is listed before the lone CR and LF, so "a\r\nb" gives "a b" with one space, not
		// two.
		str = str.replaceAll("\\r\\n|\\r|\\n", " "); //换行各种处理
		str =str.replaceAll("\\t", " ");//制表符转换               
		return str;
	}
	/**
	 * 把字符串中每个单词的第一个字母变成大写
	 * @param s 输入字符串
	 * @return
	 */
	public static String toUpFirstWord(String s){
		// StringTokenizer splits on space, tab, newline, carriage return and form feed, and the
		// words are rejoined with single spaces. Runs of whitespace therefore collapse: " hello
		// world" gives "Hello World". Only an ASCII a-z first letter changes.
		StringTokenizer st = new StringTokenizer(s);
		String result = "";
		while (st.hasMoreTokens()){
			String item = st.nextToken();
			StringBuffer sb = new StringBuffer();
			int i = item.charAt(0); // item.charAt(index)是获得字符串中某一个索引index的那个字符   
			if( i >='a' && i<= 'z'){        //a - z ASCii码范围是：97 --- 122  
				i -= 32;
				sb.append((char)i);  // Aa：65---90   以便后面转成字符
			}else{
				sb.append((char)i);
			}
			for (int j = 1; j < item.length(); j++) {
				sb.append(item.charAt(j));
			}
			// The first word is taken without a leading space, and each later word is joined with
			// one.
			result = result.isEmpty() ? sb.toString() : result + " " + sb;
		}   
		return result;
	}
	
	public static String getLastSplitedString(String string,String split){
		// When the string is blank or split is empty, the input is returned unchanged.
		if(isNotBlank(string)&&isNotEmpty(split)){
			// The split is a regular expression, and trailing empty pieces are dropped by
			// String.split. For "a.b" with "\\." this gives "b"; for separators alone, "".
			String[] splits = string.split(split);
			string = splits.length == 0 ? "" : splits[splits.length-1];
		} 
    	return string;
	}
	
	public static boolean hasString(String value,String pattern){
		if(isEmpty(value))return false;
		// The LITERAL flag makes pattern plain text, so this is a substring test; null or "" value
		// gives false.
		Pattern p = Pattern.compile(pattern,Pattern.LITERAL);
		Matcher matcher = p.matcher(value);
		if(matcher.find()){
			return true;
		}else{
			return false;
		}
	}
	
	
	public static boolean isMobilePhone(String phoneNumber) {
		if(phoneNumber==null)return false;
		// Only 11-digit numbers starting 13x, 15x except 154, or 18x are accepted.
		Pattern p =Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
		// matches() needs the whole string to fit, so surrounding spaces make it fail.
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}

	public static boolean hasStringIgnoreCase(String src,String subStr){
		if(src==null){
			return false;
		}else{
			// Quoted as in replaceIgnoreCase. An empty subStr matches any non-null src.
			Pattern p = Pattern.compile("(?i)\\Q" + subStr+ "\\E");
			Matcher m = p.matcher(src);
			if(m.find()){
				return true;
			}
			else return false;
		}
	}

	public static boolean isStartWith(String s,String ...subs){
		// True when s begins with any of the given prefixes. An empty or null s never matches,
		// even against "".
		if(isNotEmpty(s)&&subs!=null&&subs.length>0){
			for (String sub : subs) {
				if(s.startsWith(sub))return true;
			}
		}
		return false;
	}

	/**
	 * split serves as a regex when splitting and as literal text when joining, so it must mean the
	 * same in both roles. Example: ("a,b", ",", "'") gives "'a','b'". Null or "" input gives t+t,
	 * such as "''".
	 */
	public static String surroundWith(String s, String split, String t) {
		if(isEmpty(s))return t+t;
		String[] split_s = s.split(split);
		for (int i = 0; i < split_s.length; i++) {
			split_s[i] = t+split_s[i]+t;
		}
		return concatStringWithSplit(split,split_s);
	}

	public static String repeat(String s, int repeat) {
		// Null or "" s, or a count of zero or less, gives "".
		if(isEmpty(s)||repeat<=0)return "";
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < repeat; i++) {
			buf.append(s);
		}
		return buf.toString();
	}

	/**
	 * 通过去掉公司类型后缀来获得机构简称
	 * @param name
	 * @return
	 */
	public static String getIdentiedByName(String name){
		// Longer suffixes are removed before the shorter ones they contain. Removing 公司 first
		// would leave 股份有限责任 behind. Each replace removes every occurrence anywhere in the name,
		// not only at its end. Example: "XX股份有限公司" gives "XX". Full-width parentheses become ASCII
		// ones.
		if(!isEmpty(name)){
			name = name.trim();
			return (name
					.replace("股份有限责任公司", "")
					.replace("股份有限公司", "")
					.replace("有限责任公司", "")
					.replace("有限公司", "")
					.replace("股份", "")
					.replace("公司", "")
					.replace("（", "(")
					.replace("）", ")")
					);
		}else{
			return name;
		}	
	}
	
	
	/**
	 * 通过menuIds获得menuPopedom;
	 * @param menuIds
	 * @return
	 */
	public static String getPopedom(String menuIds){
		// Commas become dots, and a dot is ensured at each end. "1,2,3" gives ".1.2.3.", "" gives
		// ".", and null gives null.
		if(menuIds!=null){
			String menuPopedom=menuIds.replace(",", ".");
			if(!menuPopedom.endsWith("."))menuPopedom=menuPopedom+".";
			if(!menuPopedom.startsWith("."))menuPopedom="."+menuPopedom;
			return menuPopedom;
		}
		return null;
	}
	/**
	 * 通过menuPopedom获得menuIds;
	 * @param menuPopedom
	 * @return
	 */
	public static String getMenuIds(String menuPopedom){
		// Reverses getPopedom by stripping one comma from each end: ".1.2." gives "1,2". Null or
		// "" gives "-1".
		if(isEmpty(menuPopedom)){
			return "-1";
		}else{
			String menuIds = menuPopedom.replace(".", ",");
			if(menuIds.endsWith(","))menuIds=menuIds.substring(0, menuIds.length()-1);
			if(menuIds.startsWith(","))menuIds=menuIds.substring(1);
			return menuIds;
		}
	}
	/**
	 * A converted part longer than two chars has at least one char between its dots, so "" and ","
	 * add nothing. If popedom already ends in a dot, the new part's leading dot is dropped:
	 * (".1.", "2") gives ".1.2.". Duplicates are not removed. A null popedom returns the converted
	 * new part alone.
	 */
	public static String appendPopedom(String popedom, String newPopedom) {
		if(popedom!=null){
			String appendNew = BaseStringUtils.getPopedom(newPopedom);
			if(popedom.endsWith(".")){
				if(appendNew!=null&&appendNew.length()>2){
					popedom+=BaseStringUtils.getPopedom(newPopedom).substring(1);
				}
			}else{
				if(appendNew!=null&&appendNew.length()>2){
					popedom+=BaseStringUtils.getPopedom(newPopedom);
				}
			}
			return popedom;
		}else{
			return BaseStringUtils.getPopedom(newPopedom);
		}
	}
	/**
	 * spliter is a regex. Pieces keep first-seen order, blank pieces are dropped, and duplicates
	 * are compared exactly without trimming, so "a, a" keeps both "a" and " a". Example:
	 * ("3,1,3,,2", ",") gives [3, 1, 2].
	 */
	public static List<String> toUniqueArray(String idString,String spliter){
		List<String> ids = new ArrayList<String>();
		if(isBlank(idString)||isEmpty(spliter))return ids;
		String[] split = idString.split(spliter);
		for (String id : split) {
			if(isNotBlank(id)){
				if(!ids.contains(id)){
					ids.add(id);
				}
			}
		}
		return ids;
	}
	public static String toUniqueString(String idString,String spliter){
		// Blank input or an empty separator returns idString unchanged. Input made only of
		// separators, such as ",,,", gives null.
		if(isBlank(idString)||isEmpty(spliter))return idString;
		List<String> ids= toUniqueArray(idString, spliter);
		return concatString(ids, spliter);
	}
	public static String concatString(List<String> ids, String spliter) {
		// Gives null when the list is empty or holds only blank entries.
		String[] idArr = new String[ids.size()];
		ids.toArray(idArr);
		return concatStringWithSplit(spliter, idArr);
	}
	public static String appendIds(String idString,String idString1){
		// When either side is blank, the other is returned as given, without deduplication.
		// Otherwise ids from the second string follow those of the first, in order: ("1,2", "2,3")
		// gives "1,2,3".
		if(isBlank(idString))return idString1;
		if(isBlank(idString1))return idString;
		List<String> ids = toUniqueArray(idString, ",");
		List<String> ids1 = toUniqueArray(idString1, ",");
		for(String id : ids1){
			if(!ids.contains(id))ids.add(id);
		}
		return concatString(ids,",");
	}
	public static String removeIds(String idString,String idString1){
		if(isBlank(idString))return idString;
		if(isBlank(idString1))return idString;
		List<String> ids = toUniqueArray(idString, ",");
		List<String> ids1 = toUniqueArray(idString1, ",");
		for(String id:ids1){
			// remove takes a String here, so it removes by value, not by index. Example: ("1,2,3",
			// "2") gives "1,3"; removing every id gives null.
			if(ids.contains(id))ids.remove(id);
		}
		return concatString(ids,",");
	}
	public static List<String> pickNumStr(String str){
		List<String> result = new ArrayList<String>();
		if(isEmpty(str))return result;
		// Each non-digit, full-width digits included, becomes a comma. Runs of ASCII digits become
		// the pieces, and empty pieces are skipped: "a12b3" gives [12, 3].
		String[] split = str.replaceAll("[^0-9]", ",").split(",");
		for (String s : split) {
			if(s.length()>0)result.add(s);
		}
		return result;
	}
	/**
	 * Any encoding failure is wrapped by BaseException.parseBaseException and thrown.
	 */
	public static String full2HalfChange(String src) throws BaseException {
		StringBuffer tmp = new StringBuffer("");
		try {
			for (int i = 0; i < src.length(); i++) {
				String charstring = src.substring(i, i + 1);
				// The ideographic space lies outside the U+FF01 to U+FF5E block, so it is mapped
				// to an ASCII space separately.
				if (charstring.equals("　")) {
					tmp.append(" ");
					continue;
				}
				byte[] tmpbytes = charstring.getBytes("unicode");
				// The "unicode" charset encodes as UTF-16 with a two-byte byte-order mark first,
				// so bytes 2 and 3 are the high and low byte of the char. A high byte of 0xFF (-1
				// as a signed byte) marks the full-width block, whose U+FF01 to U+FF5E mirror ASCII;
				// adding 32 to the low byte and clearing the high byte maps, for example, U+FF21
				// 'Ａ' (low byte 0x21) to U+0041 'A' (0x21 + 0x20).
				if (tmpbytes[2] == -1 && tmpbytes[3] > 0 && tmpbytes[3] < 0x5F) {
					tmpbytes[3] = (byte) (tmpbytes[3] + 32);
					tmpbytes[2] = 0;
					tmp.append(new String(tmpbytes, "unicode"));
				} else {
					tmp.append(charstring);
				}
			}
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, BaseStringUtils.class);
		}
		return tmp.toString();
	}
	/**
	 * Unlike full2HalfChange, an ASCII space is kept as is rather than turned into U+3000. Chars
	 * from U+0080 to U+00FF have a negative low byte, so they fail the range test and are copied
	 * unchanged.
	 */
	public static String half2Fullchange(String src) throws BaseException {
		StringBuffer tmp = new StringBuffer("");
		try {
			for (int i = 0; i < src.length(); i++) {
				String charstring = src.substring(i, i + 1);
				if (charstring.equals(" ")) {
					tmp.append(charstring);
					continue;
				}
				byte[] tmpbytes = charstring.getBytes("unicode");
				// This is the reverse of full2HalfChange. A high byte of 0 means the char is below
				// U+0100; for printable ASCII the high byte becomes 0xFF and 32 is subtracted from
				// the low byte, so 'A' (0x41) becomes U+FF21. Other chars are kept as they are.
				if (tmpbytes[2] == 0 && tmpbytes[3] > 32 && tmpbytes[3] < 127) {
					tmpbytes[3] = (byte) (tmpbytes[3] - 32);
					tmpbytes[2] = -1;
					tmp.append(new String(tmpbytes, "unicode"));
				} else {
					tmp.append(charstring);
				}
			}
		} catch (Exception e) {
			throw BaseException.parseBaseException(e, BaseStringUtils.class);
		}
		return tmp.toString();
	}
	/**
	 * 用参数的值替换字符串中的参数,其中参数的数据类型,按sql语句的规定处理
	 * 1. 只有数字型和字符串型的参数，其他类型转为字符串处理
	 * 2. 不区分大小写
	 * 3. 参数的值，即使是字符串间型，也不加引号,由调用方判定是否需要加引号
	 * @param originalSql
	 * @return
	 */
	public static String applyParamForSQL(String originalSql, Map<String,Object> params){
		// A null map value is written as the bare word NULL: "id = ${id}" with a null id gives "id
		// = NULL".
		return applyParam(originalSql,params,"NULL");
	}
	
	/**
	 * 文本内容的参数替换,所有参数按字符串处理
	 * @param originalText
	 * @param params
	 * @return
	 */
	public static String applyParamForText(String originalText, Map<String,Object> params){
		// A null map value is replaced by "".
		return applyParam(originalText,params,"");
	}

	/**
	 * 1. 不区分大小写
	 * 2. 参数的值会作为参数传入,由调用方判定是否需要加引号
	 * 3. 处理备注信息需要有引号包围，由调用方处理
	 * @param originalText
	 * @param params
	 * @param nullValue
	 * @return
	 */
	public static String applyParam(String originalText, Map<String,Object> params,String nullValue) {
		// Keys are trimmed, wrapped as ${key}, matched without case, and every occurrence is
		// replaced, one pass per key in the map's iteration order. Each pass works on the text
		// left by earlier passes, so a value that contains another ${name} can be replaced by a
		// later key. Placeholders with no map entry stay in the text.
		if(params!=null){
			Set<String> keySet = params.keySet();
			if(keySet!=null){
				String[] keys = new String[keySet.size()];
				keySet.toArray(keys);
				for (String key : keys) {
					Object fieldValue = params.get(key);
					String valueStr;
					if(fieldValue == null){
						valueStr = nullValue;
					}else{
						valueStr = String.valueOf(fieldValue);
					}
					//替换SQL中的参数
					originalText = BaseStringUtils.replaceIgnoreCase(originalText,"${"+key.trim()+"}",valueStr);
				}
			}
		}
		return originalText;
	}
	/**
	 * 不区分大小写查找子串的位置,找不到返回-1
	 * 
	 * @param s
	 * @param subString
	 * @return
	 */
	public static int indexOfIgnoreCase(String s,String subString){
		return indexOfIgnoreCase(s, subString, 0);
	}
	/**
	 * The needle is lowercased once, and each haystack char is lowercased as it is compared. Every
	 * start from startPoint is tried while the needle still fits. An empty needle returns
	 * startPoint when it is in range. Example: ("HelloWorld", "WORLD") returns 5.
	 */
	public static int indexOfIgnoreCase(String s,String subString,int startPoint){
		String sub =subString.toLowerCase();
		int l=sub.length();
		int l1=s.length()-l+1;
		for(int i=startPoint;i<l1;i++){
			int j=0;
			for(j=0;j<l;j++){
				char c = s.charAt(i+j);
				c = Character.toLowerCase(c);
				if(sub.charAt(j)!=c)
					break;
			}
			if(j==l)return i;
		}
		return -1;
	}
	public static int indexOfByRex(String s,String rex){
		// Returns the start of the first match, or -1 when there is none.
		Pattern p1 = Pattern.compile(rex);
		Matcher m1 = p1.matcher(s);
		if (m1.find()) {
			return m1.start();
		}else{
			return -1;
		}
	}
	/**
	 * Each find resumes after the previous match, so overlapping matches are skipped: "aaa" with
	 * "aa" gives 0, not 1.
	 */
	public static int lastIndexOfByRex(String s,String rex){
		Pattern p1 = Pattern.compile(rex);
		Matcher m1 = p1.matcher(s);
		int result = -1;
		while (m1.find()) {
			result =  m1.start();
		}
		return result;
	}
	
	public static boolean containIgnoreCase(List<String> list, String value) {
		// Null items are passed over, since equalsIgnoreCase(null) is false. A null list or empty
		// value gives false.
		if(list!=null&&!isEmpty(value)){
			for (String item : list) {
				if(value.equalsIgnoreCase(item))return true;
			}
		}
		return false;
	}
	
	public static String capitalize(String str){
		// Only the first char is title-cased; the rest is kept as it is.
		return str==null||str.length()==0?str:Character.toTitleCase(str.charAt(0))+str.substring(1);
	}
	
	/**
	 * "user_name_id" gives "userNameId". The first piece is kept as it is, and later pieces only
	 * get their first char title-cased, so "USER_NAME" gives "USERNAME". Empty pieces from "__"
	 * add nothing.
	 */
	public static String toItemStr(String str){
		String result = "";
		if(isNotBlank(str)){
			String[] split = str.split("_");
			int index = 0;
			for (String word : split) {
				if(index>0){
					result+=BaseStringUtils.capitalize(word);
				}else{
					result+=word;
				}
				index++;
			}
		}
		return result;
	}

	public static String[] splitBySpace(String str) {
		if(str ==null) return null;
		// Tabs and full-width spaces become ASCII spaces before splitting, and blank pieces are
		// dropped, so runs of mixed whitespace act as one separator. Null gives null.
		String[] resultTemp = str.replace('	', ' ').replace('　', ' ').split(" ");
		List<String> result = new ArrayList<String>();
		for (String string : resultTemp) {
			if(BaseStringUtils.isNotBlank(string)){
				result.add(string);
			}
		}
		String[] resultString = new String[result.size()];
		result.toArray(resultString);
		return resultString;	
		}
	public static String toString(List<?> result){
		return toString(result, true);
	}
	/**
	 * Each element goes through Convertor.toString. With addLF, Consts.LF follows every element,
	 * the last one included. An empty list gives "", and a null list gives null.
	 */
	public static String toString(List<?> result, boolean addLF) {
		if(result ==null) return null;
		StringBuffer buf = new StringBuffer();
		for (Object obj : result) {
			buf.append(Convertor.toString(obj));
			if(addLF){
				buf.append(Consts.LF);
			}			
		}
		return buf.toString();
	}

	/**
	 * A splitChar goes before each interior index that is a multiple of off. Index 0 and the last
	 * char never get one, so the final char joins the previous group: "ABCDEFGHI" with '-' and 4
	 * gives "ABCD-EFGHI". The input is trimmed first. When off is below 2 or the input is empty,
	 * it is returned untrimmed.
	 */
	public static String toViewString(String str, char splitChar,int off) {
		if(!isEmpty(str)&&off>=2){
			str = str.trim();
			char[] charArray = str.toCharArray();
			int length = charArray.length;
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < charArray.length; i++) {
				if(i>0&&i<length-1){
					if(i%off==0){
						buf.append(splitChar);
					}
					buf.append(charArray[i]);
				}else{
					buf.append(charArray[i]);
				}
			}
			return buf.toString();
		}
		return str;
	}
	public static String toViewString(String str) {
		return toViewString(str,'-',4);
	}
	public static void main(String[] args) {
		System.out.println(toViewString("BHWTHPEXHGYKAPHMKTMCXPYWBCKHAPWM"));
		
	}
	/**
	 * 判断字符串是否为数字型
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// Character.isDigit accepts any Unicode decimal digit, full-width ones included. Signs and
		// decimal points fail. "" passes because the loop never runs.
		if(str==null)return false;
		int sz = str.length();
		for (int i = 0; i < sz; i++) {
			if (Character.isDigit(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}
	/**
	 * 去除左右两边的空格
	 * @param instr 输入字符串
	 * @return
	 */
	public static String trimToEmpty(String instr) {
		return instr == null ? "" : instr.trim();
	}
	/**
	 * 替换字符串中所有指定的字符串
	 * 
	 * @param text
	 *            String 原始字符串
	 * @param searchString
	 *            String 要查找的字符串
	 * @param replacement
	 *            String 用以替换的字符串
	 * @return 新的字符串
	 */
	public static String replace(String text, String searchString, String replacement) {
		return replace(text, searchString, replacement, -1);
	}
	/**
	 * max limits the number of replacements: a negative value means all, and zero returns the text
	 * as is. The buffer is presized for growth per match times max, capped at 64 and taken as 16
	 * when unlimited; it still grows beyond that. Example: ("a.b.c", ".", "--", -1) sizes 5 + 16
	 * and gives "a--b--c". Matches do not overlap.
	 */
	public static String replace(String text, String searchString,
			String replacement, int max) {
		if (isEmpty(text) || isEmpty(searchString) || replacement == null
				|| max == 0) {
			return text;
		}
		int start = 0;
		int end = text.indexOf(searchString, start);
		if (end == -1) {
			return text;
		}
		int replLength = searchString.length();
		int increase = replacement.length() - replLength;
		increase = (increase < 0 ? 0 : increase);
		increase *= (max <= 64 ? max < 0 ? 16 : max : 64);
		StringBuffer buf = new StringBuffer(text.length() + increase);
		while (end != -1) {
			buf.append(text.substring(start, end)).append(replacement);
			start = end + replLength;
			// A negative max only decreases here and does not reach zero, so the loop runs until
			// no match is left.
			if (--max == 0) {
				break;
			}
			end = text.indexOf(searchString, start);
		}
		buf.append(text.substring(start));
		return buf.toString();
	}

	public static String escapeSql(String str) {

		if (str == null) {
			return null;
		}
		// Only single quotes change, each doubled: "it's" gives "it''s".
		return replace(str, "'", "''");
	}
	public static int countMatches(String str, String sub) {
		// Matches are counted without overlap: "aaaa" with "aa" gives 2. Null or "" on either side
		// gives 0.
		if (isEmpty(str) || isEmpty(sub)) {
			return 0;
		}
		int count = 0;
		int idx = 0;
		while ((idx = str.indexOf(sub, idx)) != -1) {
			count++;
			idx += sub.length();
		}
		return count;
	}

}
