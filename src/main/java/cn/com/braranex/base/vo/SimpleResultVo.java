/*
 * Operation result carrying a success flag on top of the inherited status code and status text.
 * The detect methods each mark failure in one call: system and database errors set status 9, while
 * authority, not-logged-in and logic errors set status 3, with text from a Message code or from
 * the caller.
 */
package cn.com.braranex.base.vo;

import cn.com.braranex.base.util.Message;

public class SimpleResultVo extends BaseProcessResultVo {

	private static final long serialVersionUID = 1L;
	
	private boolean success=false;
	
	
	public SimpleResultVo(boolean isSuccess)
	{
		this.success = isSuccess;
	}
	/**
	 * Leaves success false, so a result counts as failed until it is set otherwise.
	 */
	public SimpleResultVo(){}
	
	/**
	 * Message is another name for the inherited status text, so setMessage and setStatusText write
	 * the same value.
	 */
	public String getMessage()
	{
		return getStatusText();
	}
	
	public void setMessage(String msg)
	{
		this.setStatusText(msg);
	}
	
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	
	  public void detectSystemError() {
		    setSuccess(false);
		    setStatus(9);
		    setStatusText(new Message("EA9999").toString());
		  }

		  public void detectDBError() {
			    setSuccess(false);
			    setStatus(9);
			    setStatusText(new Message("EA9005").toString());
			  }

		  public void detectAuthorityError() {
			    setSuccess(false);
			    setStatus(3);
			    setStatusText(new Message("EA8001").toString());
			  }

		  public void detectNotloginedError() {
		    setSuccess(false);
		    setStatus(3);
		    setStatusText(new Message("EA9998").toString());
		  }

		  /**
		   * The caller's text is stored verbatim as the status text, with no Message lookup.
		   */
		  public void detectLogicError(String notifyStr) {
		    setSuccess(false);
		    setStatus(3);
		    setStatusText(notifyStr);
		  }

		  /**
		   * ms must be non-null, because its toString becomes the status text.
		   */
		  public void detectLogicError(Message ms) {
		    setSuccess(false);
		    setStatus(3);
		    setStatusText(ms.toString());
		  }
	
	
}
