/*
 * Serializable description of a machine, holding its tid, its machineType byte (1 unless set) and
 * a refused flag. MachineType lists the type codes.
 */
package cn.com.braranex.base.netty;

import java.io.Serializable;

public class BaseMachineInfo implements Serializable{

	private static final long serialVersionUID = -1642405011762481283L;

	/**
	 * Empty string until set; start and stop in the client and the server's logStart print it.
	 */
	private String tid="";
	/**
	 * 机器类型
	 */
	private byte machineType=1;
    /**
     * Starts false and changes only through setRefused.
     */
    private boolean refused=false;


	public BaseMachineInfo(byte machineType, String tid) {
		super();
		this.machineType = machineType;
		this.tid = tid;
	}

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
         * The C series uses codes 1-10, F uses 11-20 and S uses 21-30. W uses 31-33 and 39, and M
         * uses 91-100, so every code fits in a signed byte.
         */
        byte C1=1; byte C2=2; byte C3=3; byte C4=4; byte C5=5;
        byte C6=6; byte C7=7; byte C8=8; byte C9=9; byte C10=10;
        byte F1=11; byte F2=12; byte F3=13; byte F4=14; byte F5=15;
        byte F6=16; byte F7=17; byte F8=18; byte F9=19; byte F10=20;
        byte S1=21; byte S2=22; byte S3=23; byte S4=24; byte S5=25;
        byte S6=26; byte S7=27; byte S8=28; byte S9=29; byte S10=30;
        byte W1=31; byte W2=32; byte W3=33; byte W9=39;
        
        byte M1=91; byte M2=92; byte M3=93; byte M4=94; byte M5=95;
        byte M6=96; byte M7=97; byte M8=98; byte M9=99; byte M10=100;
        
    }




}
