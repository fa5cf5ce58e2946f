/*
 * Carries one share-and-promote task together with the goods it promotes: name, source, prices,
 * share text, two links, images, task id, type and state, a task image, a total amount and a list
 * of JdCpsMoney rows. It is a plain serializable holder with no logic, and every accessor reads or
 * writes one field directly. The three BigDecimal amounts start at zero, so a fresh instance
 * reports 0 instead of null until a setter passes something else, null included.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 京东推广,分享任务详情
 */

public class JdcpsTaskDetail implements Serializable{

     private String goodsName;

     private String goodsSource;

     /**
      * Both amounts begin as BigDecimal zero, so callers can do arithmetic on an unset detail
      * without a null check.
      */
     private BigDecimal goodsPrice =new BigDecimal(0);
     private BigDecimal taskPrice =new BigDecimal(0);

     private String shareWord;

     private String goodsYlLink;

     private String goodsOpenLink;



     private List<String> goodsImages;

     /**
      * Plain ints, so taskState and taskId read 0 until they are set.
      */
     private int taskState;

     private int taskId;

     /**
      * Package-private rather than private, so other classes in net.brasarex.entity can read or
      * change it without the accessors.
      */
     int taskType;

     private String taskImage;

     private BigDecimal yjAllPrice =new BigDecimal(0);

     /**
      * Null until setCpsCommissionGoods is called; the getter hands out the stored list itself, so
      * changes a caller makes to it show up here.
      */
     private List<JdCpsMoney> cpsCommissionGoods;


     public String getTaskImage() {
          return taskImage;
     }

     public void setTaskImage(String taskImage) {
          this.taskImage = taskImage;
     }

     public int getTaskType() {
          return taskType;
     }

     public void setTaskType(int taskType) {
          this.taskType = taskType;
     }

     public int getTaskId() {
          return taskId;
     }

     public void setTaskId(int taskId) {
          this.taskId = taskId;
     }

     public List<JdCpsMoney> getCpsCommissionGoods() {
          return cpsCommissionGoods;
     }

     public void setCpsCommissionGoods(List<JdCpsMoney> cpsCommissionGoods) {
          this.cpsCommissionGoods = cpsCommissionGoods;
     }

     public BigDecimal getYjAllPrice() {
          return yjAllPrice;
     }

     public void setYjAllPrice(BigDecimal yjAllPrice) {
          this.yjAllPrice = yjAllPrice;
     }

     public String getGoodsName() {
          return goodsName;
     }

     public void setGoodsName(String goodsName) {
          this.goodsName = goodsName;
     }

     public String getGoodsSource() {
          return goodsSource;
     }

     public void setGoodsSource(String goodsSource) {
          this.goodsSource = goodsSource;
     }

     public BigDecimal getGoodsPrice() {
          return goodsPrice;
     }

     public void setGoodsPrice(BigDecimal goodsPrice) {
          this.goodsPrice = goodsPrice;
     }

     public BigDecimal getTaskPrice() {
          return taskPrice;
     }

     public void setTaskPrice(BigDecimal taskPrice) {
          this.taskPrice = taskPrice;
     }

     public String getShareWord() {
          return shareWord;
     }

     public void setShareWord(String shareWord) {
          this.shareWord = shareWord;
     }

     public String getGoodsYlLink() {
          return goodsYlLink;
     }

     public void setGoodsYlLink(String goodsYlLink) {
          this.goodsYlLink = goodsYlLink;
     }

     public String getGoodsOpenLink() {
          return goodsOpenLink;
     }

     public void setGoodsOpenLink(String goodsOpenLink) {
          this.goodsOpenLink = goodsOpenLink;
     }



     public List<String> getGoodsImages() {
          return goodsImages;
     }

     /**
      * Stores the caller's list reference as is, so later changes to that list are seen through
      * getGoodsImages.
      */
     public void setGoodsImages(List<String> goodsImages) {
          this.goodsImages = goodsImages;
     }

     public int getTaskState() {
          return taskState;
     }

     public void setTaskState(int taskState) {
          this.taskState = taskState;
     }

}
