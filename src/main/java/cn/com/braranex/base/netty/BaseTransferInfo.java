/*
 * Message carrier with a command byte, an id and tsCmdId (both -1 by default), and a list of
 * detail items whose first element the single-item methods treat as the body.
 */
package cn.com.braranex.base.netty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseTransferInfo<T> implements Serializable {

	private static final long serialVersionUID = 1L;
	private byte cmd=0;
	private int tsCmdId=-1;
    private long id =-1;

	List<T> details=new ArrayList<>();





	public BaseTransferInfo(byte cmd, T detail) {
		super();
		this.cmd = cmd;
		this.setSingleItem(detail);
	}


	public BaseTransferInfo(byte cmd) {
		super();
		this.cmd = cmd;
	}









	public BaseTransferInfo() {
		super();
	}


	public byte getCmd() {
		return cmd;
	}

	public void setCmd(byte cmd) {
		this.cmd = cmd;
	}

	public void setSingleItem(T t){
		// Replaces the list rather than clearing it, so a list passed in through setDetails is
		// left unchanged.
		this.details=new ArrayList<>();
		details.add(t);
	}

	public T getSingleItem(){
		if(details!=null && details.size()>0){
			return details.get(0);
		}else {
			return null;
		}
	}
    public void addDetail(T t){
        details.add(t);
    }
	/**
	 * The size is cast to short, so 40000 items give -25536; a null list gives 0.
	 */
	public short getCnt(){
		if(details==null)return 0;
		return (short)details.size();
	}




	public List<T> getDetails() {
		return details;
	}

	public void setDetails(List<T> details) {
		this.details = details;
	}

	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}

	public int getTsCmdId() {
		return tsCmdId;
	}

	public void setTsCmdId(int tsCmdId) {
		this.tsCmdId = tsCmdId;
	}

}
