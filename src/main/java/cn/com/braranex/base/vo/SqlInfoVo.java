/*
 * Describes one SQL statement by key, type, processing type and context text. autosetProcByKey
 * derives the processing type from the last comma-separated part of the key, so setKey must run
 * first; toString prints only the key, while toDetailInfo prints every field.
 */
package cn.com.braranex.base.vo;

public class SqlInfoVo {
		public static final String PROC_C = "C";
		public static final String PROC_S = "S";
		public static final String PROC_R = "R";
		public static final String PROC_D = "D";
		public static final String PROC_U = "U";
		
		private String context;
		private String key;
		private String type;
		private String procType;
		public String getContext() {
			return context;
		}
		public void setContext(String context) {
			this.context = context;
		}
		public String getKey() {
			return key;
		}
		/**
		 * Takes the first character of the last comma-separated part of the key: 'S' or 's' maps
		 * to PROC_R, and any other character is stored as is, case included. Example:
		 * "user,select" gives "R" and "a,d" gives "d". An empty key leaves procType unchanged, and
		 * a null key throws.
		 */
		public void autosetProcByKey()
		{
			String[] sas = key.split(",");
			String ss = sas[sas.length-1];
			if ((ss == null) || (ss.length() < 1))
			{
				return;
			} else
			{
				char cTmp = ss.charAt(0);
				if ((cTmp == 'S')||(cTmp == 's'))
					setProcType(PROC_R);
				else
					setProcType(String.valueOf(cTmp));
			}
		}
		public void setKey(String key) {
			this.key = key;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getProcType() {
			return procType;
		}
		public void setProcType(String procType) {
			this.procType = procType;
		}
		
		public String toDetailInfo()
		{
			StringBuffer sbBuffer = new StringBuffer();
			sbBuffer.append("key:").append(key).append("type:").append(type).append("procType:").append(procType)
			.append("context:").append(context);
			return sbBuffer.toString();
		}
		
		@Override
		public String toString()
		{
			StringBuffer sbBuffer = new StringBuffer();
			sbBuffer.append("key:").append(key);
			return sbBuffer.toString();
		}
		
}
