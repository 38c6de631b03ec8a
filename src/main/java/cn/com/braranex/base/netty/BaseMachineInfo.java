package cn.com.braranex.base.netty;

import java.io.Serializable;

/**
 * Identifies a machine by tid and a type code. Defaults are an empty tid, type 1 and not refused.
 */
public class BaseMachineInfo implements Serializable{

	private static final long serialVersionUID = -1642405011762481283L;

	private String tid="";
	/**
	 * 机器类型
	 */
	private byte machineType=1;
    private boolean refused=false;


	public BaseMachineInfo(byte machineType, String tid) {
		super();
		this.machineType = machineType;
		this.tid = tid;
	}

	/**
	 * machineType keeps its default of 1.
	 */
	public BaseMachineInfo(String tid) {
		super();

		this.tid = tid;
	}

	public BaseMachineInfo() {
		super();
	}


	public boolean isRefused() {
		return refused;
	}

	public void setRefused(boolean refused) {
		this.refused = refused;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public byte getMachineType() {
		return machineType;
	}

	public void setMachineType(byte machineType) {
		this.machineType = machineType;
	}

    /**
     * 机器编号类型
     *
     */
    public interface MachineType {
        /**
         * Codes come in groups: C 1–10, F 11–20, S 21–30, W 31–33 plus 39, and M 91–100. All fit
         * in a signed byte.
         */
        byte C1=(byte)1; byte C2=(byte)2; byte C3=(byte)3; byte C4=(byte)4; byte C5=(byte)5;
        byte C6=(byte)6; byte C7=(byte)7; byte C8=(byte)8; byte C9=(byte)9; byte C10=(byte)10;
        byte F1=(byte)11; byte F2=(byte)12; byte F3=(byte)13; byte F4=(byte)14; byte F5=(byte)15;
        byte F6=(byte)16; byte F7=(byte)17; byte F8=(byte)18; byte F9=(byte)19; byte F10=(byte)20;
        byte S1=(byte)21; byte S2=(byte)22; byte S3=(byte)23; byte S4=(byte)24; byte S5=(byte)25;
        byte S6=(byte)26; byte S7=(byte)27; byte S8=(byte)28; byte S9=(byte)29; byte S10=(byte)30;
        byte W1=(byte)31; byte W2=(byte)32; byte W3=(byte)33; byte W9=(byte)39;
        
        byte M1=(byte)91; byte M2=(byte)92; byte M3=(byte)93; byte M4=(byte)94; byte M5=(byte)95;
        byte M6=(byte)96; byte M7=(byte)97; byte M8=(byte)98; byte M9=(byte)99; byte M10=(byte)100;
        
    }




}
