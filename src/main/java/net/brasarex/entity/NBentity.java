/*
 * Pairs a job name with a job id in public fields set by its single constructor.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class NBentity implements Serializable{
	private static final long serialVersionUID = 1L;
	public String jobNAME ;
	public int  jobID;
	public NBentity(String jobNAME,int  jobID) {
		this.jobNAME =jobNAME;
		this.jobID =jobID;
	}
}
