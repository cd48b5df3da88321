package cn.tellazo.user.pojo.ticket;

/**
 * A ticket (coupon) of the user (user/myCoupon).
 */
public class MyTicket extends MyTicketCase {
}
