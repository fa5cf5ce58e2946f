/*
 * Holds one ride order as a mutable bean: pickup and destination coordinates and text, driver
 * coordinates, trip timestamps stored as int, the fare breakdown, and state and type codes.
 * Callers fill it through setters and read it back through getters. Apart from trimming strings,
 * no method computes or checks a value. The money-detail list and the people-info object are
 * created with each order and are handed out by reference, so changes made through a getter's
 * result change the order itself.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class structure and adding or removing a field changes it. Serializing an order also serializes
 * the nested money-detail list and people-info object.
 */
public class RedDDOrder implements Serializable {
    /**
     * Ids, states, types and timestamps are primitive ints, so an unset field reads as 0. For
     * example, a new order has orderState 0, outside the listed 1–8 codes; orderVehicleType 0,
     * outside 1–4; and isDelete 0, which is the not-deleted value.
     */
    private int ddOrderId;
    private String ddOrderNo;
    private int batchAccountId;
    private int meetOrderUserId;//当前用户的id也可  分摊的用户司机
    private  int isCarpooling;//是否是拼单 3 是拼单
    /**
     * Only the code is stored: setOrderState accepts any int, and nothing here enforces the 1 to 8
     * sequence or blocks a move such as 7 back to 2.
     */
    private  int orderState;//1 已经接单  2 行进中  3 已到达目的地  4  结束行程  5代付款 6 已经付款 7 取消订单 8 已经消失
    /**
     * Coordinates are BigDecimal and stay null until set, unlike the int fields that default to 0,
     * so readers must allow for null.
     */
    private BigDecimal userSetOutPositionX;
    private BigDecimal userSetOutPositionY;
    private BigDecimal driverX;//司机x坐标
    private BigDecimal driverY;//司机y坐标


    /**
     * These trip timestamps, like createDate, payDate and updateDate, are plain ints whose unit is
     * decided by the callers that set them.
     */
    private int chargingDate;  //收费日期
    private int driverArriveDate;//司机到达时间
    private int tripEndDate;//行程结束日期
    private int tripStartDate;//行程开始日期

    private  int city;//城市
    private BigDecimal userDestinationX;//用户终点x坐标  终点位置
    private BigDecimal userDestinationY;//用户终点y坐标
    private BigDecimal thenUnitPrice;//当时单价

    /**
     * Starts at zero rather than null, so getUserAllMoney on a fresh order can be added to at
     * once. For example, add(new BigDecimal("12.50")) yields 12.50. Passing null to the setter
     * removes that guarantee.
     */
    private BigDecimal userAllMoney=new BigDecimal("0");//分摊的钱
    /**
     * Created with the order, so the getter is non-null until the setter replaces it, null
     * included.
     */
    private RedMeetOrderPeopleInfo redMeetOrderPeopleInfo=new RedMeetOrderPeopleInfo();

    /**
     * Starts as an empty ArrayList. The getter returns this same list, so adding to the result
     * changes the order. The setter keeps the caller's list reference, not a copy.
     */
    private List<RedDDMoneyDetails> redDDMoneyDetails=new ArrayList<>();
    /**
     * Stored separately from the mileage, duration, night and other amounts below. Nothing here
     * adds them up, so a caller must keep orderPrice consistent with them.
     */
    private BigDecimal orderPrice;//订单金额
    private int timeLength;//用时时长
    private BigDecimal timeLengthMoney;//时长金额
    private BigDecimal mileageNum;//里程数
    private BigDecimal mileageMoney;//里程金额
    private BigDecimal atNightMoney;//夜间金额
    private int orderVehicleType;//车型   1 经济型 2 舒适型  3 专享型  4 商务型
    private int isDelete;//是否删除   0 未删除    1 删除
    private String userDestination;//终点位置
    private String userSetOutPosition;//起点位置文字描述
    private BigDecimal otherMoney;//其他金额
    private String remark;//备注
    private int createDate;//创建时间
    private int payDate;//支付时间
    private int updateDate;//更改时间

    public List<RedDDMoneyDetails> getRedDDMoneyDetails() {
        return redDDMoneyDetails;
    }

    public void setRedDDMoneyDetails(List<RedDDMoneyDetails> redDDMoneyDetails) {
        this.redDDMoneyDetails = redDDMoneyDetails;
    }

    public BigDecimal getDriverX() {
        return driverX;
    }

    public void setDriverX(BigDecimal driverX) {
        this.driverX = driverX;
    }

    public BigDecimal getDriverY() {
        return driverY;
    }

    public void setDriverY(BigDecimal driverY) {
        this.driverY = driverY;
    }

    public int getChargingDate() {
        return chargingDate;
    }

    public void setChargingDate(int chargingDate) {
        this.chargingDate = chargingDate;
    }

    public int getDriverArriveDate() {
        return driverArriveDate;
    }

    public void setDriverArriveDate(int driverArriveDate) {
        this.driverArriveDate = driverArriveDate;
    }

    public int getTripEndDate() {
        return tripEndDate;
    }

    public void setTripEndDate(int tripEndDate) {
        this.tripEndDate = tripEndDate;
    }

    public int getTripStartDate() {
        return tripStartDate;
    }

    public void setTripStartDate(int tripStartDate) {
        this.tripStartDate = tripStartDate;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public BigDecimal getUserSetOutPositionX() {
        return userSetOutPositionX;
    }

    public void setUserSetOutPositionX(BigDecimal userSetOutPositionX) {
        this.userSetOutPositionX = userSetOutPositionX;
    }

    public BigDecimal getUserSetOutPositionY() {
        return userSetOutPositionY;
    }

    public void setUserSetOutPositionY(BigDecimal userSetOutPositionY) {
        this.userSetOutPositionY = userSetOutPositionY;
    }

    public BigDecimal getUserDestinationX() {
        return userDestinationX;
    }

    public void setUserDestinationX(BigDecimal userDestinationX) {
        this.userDestinationX = userDestinationX;
    }

    public BigDecimal getUserDestinationY() {
        return userDestinationY;
    }

    public void setUserDestinationY(BigDecimal userDestinationY) {
        this.userDestinationY = userDestinationY;
    }

    public BigDecimal getThenUnitPrice() {
        return thenUnitPrice;
    }

    public void setThenUnitPrice(BigDecimal thenUnitPrice) {
        this.thenUnitPrice = thenUnitPrice;
    }

    public BigDecimal getUserAllMoney() {
        return userAllMoney;
    }

    public void setUserAllMoney(BigDecimal userAllMoney) {
        this.userAllMoney = userAllMoney;
    }

    public RedMeetOrderPeopleInfo getRedMeetOrderPeopleInfo() {
        return redMeetOrderPeopleInfo;
    }

    public void setRedMeetOrderPeopleInfo(RedMeetOrderPeopleInfo redMeetOrderPeopleInfo) {
        this.redMeetOrderPeopleInfo = redMeetOrderPeopleInfo;
    }

    public int getDdOrderId() {
        return ddOrderId;
    }

    public void setDdOrderId(int ddOrderId) {
        this.ddOrderId = ddOrderId;
    }

    public String getDdOrderNo() {
        return ddOrderNo;
    }

    public void setDdOrderNo(String ddOrderNo) {
        // Trims surrounding whitespace, so " DD1001 " is stored as "DD1001". A null argument is
        // stored as null, since calling trim() on it would throw.
        this.ddOrderNo = ddOrderNo == null ? null : ddOrderNo.trim();
    }



    public int getBatchAccountId() {
        return batchAccountId;
    }

    public void setBatchAccountId(int batchAccountId) {
        this.batchAccountId = batchAccountId;
    }

    public int getMeetOrderUserId() {
        return meetOrderUserId;
    }

    public void setMeetOrderUserId(int meetOrderUserId) {
        this.meetOrderUserId = meetOrderUserId;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public BigDecimal getTimeLengthMoney() {
        return timeLengthMoney;
    }

    public void setTimeLengthMoney(BigDecimal timeLengthMoney) {
        this.timeLengthMoney = timeLengthMoney;
    }

    public BigDecimal getMileageNum() {
        return mileageNum;
    }

    public void setMileageNum(BigDecimal mileageNum) {
        this.mileageNum = mileageNum;
    }

    public BigDecimal getMileageMoney() {
        return mileageMoney;
    }

    public void setMileageMoney(BigDecimal mileageMoney) {
        this.mileageMoney = mileageMoney;
    }

    public BigDecimal getAtNightMoney() {
        return atNightMoney;
    }

    public void setAtNightMoney(BigDecimal atNightMoney) {
        this.atNightMoney = atNightMoney;
    }

    public int getOrderVehicleType() {
        return orderVehicleType;
    }

    public void setOrderVehicleType(int orderVehicleType) {
        this.orderVehicleType = orderVehicleType;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsCarpooling() {
        return isCarpooling;
    }

    public void setIsCarpooling(int isCarpooling) {
        this.isCarpooling = isCarpooling;
    }

    public String getUserDestination() {
        return userDestination;
    }

    public void setUserDestination(String userDestination) {
        // Uses the same trim-or-null rule; an all-space string such as "   " becomes the empty
        // string, not null.
        this.userDestination = userDestination == null ? null : userDestination.trim();
    }

    public String getUserSetOutPosition() {
        return userSetOutPosition;
    }

    public void setUserSetOutPosition(String userSetOutPosition) {
        this.userSetOutPosition = userSetOutPosition == null ? null : userSetOutPosition.trim();
    }

    public BigDecimal getOtherMoney() {
        return otherMoney;
    }

    public void setOtherMoney(BigDecimal otherMoney) {
        this.otherMoney = otherMoney;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public int getCreateDate() {
        return createDate;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public int getPayDate() {
        return payDate;
    }

    public void setPayDate(int payDate) {
        this.payDate = payDate;
    }

    public int getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(int updateDate) {

        this.updateDate = updateDate;
    }
}
