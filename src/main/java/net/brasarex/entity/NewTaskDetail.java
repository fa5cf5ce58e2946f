/*
 * Holds one shareable task: id, name, amount, state, share text, link, image, QR code address and
 * a share flag. Accessors only read or write fields; taskState starts at -1, while the boxed
 * isShar and taskMoney stay null until set.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class NewTaskDetail implements Serializable{

     private String sharLink;


     public Integer getIsShar() {
          return isShar;
     }

     public void setIsShar(Integer isShar) {
          this.isShar = isShar;
     }

     /**
      * Boxed Integer, so it reads null until set, and unboxing it while unset throws
      * NullPointerException.
      */
     private Integer isShar;
    public String getSharImg() {
        return sharImg;
    }

    public void setSharImg(String sharImg) {
        this.sharImg = sharImg;
    }

    private String sharImg;

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    /**
     * Starts at -1 rather than 0, so a detail whose state was never set can be told apart from one
     * set to 0.
     */
    private int taskState=-1;

    /**
     * Float holds about seven significant digits, so amounts are stored approximately.
     */
    private Float taskMoney;

     public Float getTaskMoney() {
          return taskMoney;
     }

     public void setTaskMoney(Float taskMoney) {
          this.taskMoney = taskMoney;
     }

     private String taskName;

     public String getTaskName() {
          return taskName;
     }

     public void setTaskName(String taskName) {
          this.taskName = taskName;
     }

     public String getSharWord() {
          return sharWord;
     }

     public void setSharWord(String sharWord) {
          this.sharWord = sharWord;
     }

     public String getSharLink() {
          return sharLink;
     }

     public void setSharLink(String sharLink) {
          this.sharLink = sharLink;
     }

     public int getId() {
          return id;
     }

     public void setId(int id) {
          this.id = id;
     }

     private String sharWord;
     private int id;

    /**
     * Leaves out id, isShar and qrCodeUrl; strings are single-quoted and nulls print as null.
     */
    @Override
    public String toString() {
        return "NewTaskDetail{" +
                "sharImg='" + sharImg + '\'' +
                ", taskState=" + taskState +
                ", taskMoney=" + taskMoney +
                ", taskName='" + taskName + '\'' +
                ", sharWord='" + sharWord + '\'' +
                ", sharLink='" + sharLink + '\'' +
                '}';
    }

     public String getQrCodeUrl() {
          return qrCodeUrl;
     }

     public void setQrCodeUrl(String qrCodeUrl) {
          this.qrCodeUrl = qrCodeUrl;
     }

     private String qrCodeUrl;
}
