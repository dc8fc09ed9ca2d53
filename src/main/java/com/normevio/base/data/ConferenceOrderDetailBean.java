/*
 * Data model for one conference order, holding the order's own fields plus nested beans for a
 * person's contact details, enroll form items, the invoice, the meeting, the join members and the
 * ordered tickets. Every field is reached through a plain getter and setter, with no checks or
 * conversion, and nothing is computed from the values. The nested classes extend Entry, so they
 * fit Entry-bound helpers such as DBHelper's transactions and BaseViewHolder. The outer class
 * extends BaseBean instead, so it does not.
 */
package com.normevio.base.data;

import com.normevio.base.data.po.Entry;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConferenceOrderDetailBean extends BaseBean {

    /**
     * The int fields have no initial value, so when Gson fills this bean, a key missing from the
     * JSON leaves them at 0, which looks the same as a sent 0.
     */
    private int    cancel_stamp;

    /**
     * Object and list fields stay null when their key is missing, so each nested bean and list
     * getter can return null.
     */
    private EnrollBean enroll;

    private List<EnrollInfoBean> enrollInfo;

    /**
     * The order's id is an int, while InvoiceBean keeps its own id and order_id as Strings;
     * comparing them needs a conversion.
     */
    private int    id;

    /**
     * InvoiceBean's fields are all Strings; this field stays null when the order carries no
     * invoice key.
     */
    private InvoiceBean invoice;

    /**
     * invoice_status is an int while InvoiceBean.status is a String; the two are separate values
     * and nothing here keeps them in step.
     */
    private int    invoice_status;

    /**
     * Holds the same CanHuiRenTipsBean type that CanHuiRenTipsAdapter displays, so this list can
     * be passed to its setRefeshData as is.
     */
    private List<CanHuiRenTipsBean> join_member;

    private MeetingBean meeting;

    /**
     * Kept as the text received, so no rounding or currency parsing happens in this class.
     */
    private String    money;

    private String    order_code;

    /**
     * Each element pairs a TicketBean with an int num; see OrderTicketBean.
     */
    private List<OrderTicketBean> order_ticket;

    /**
     * Stored as given; this class never counts it down or compares it with a clock.
     */
    private int    pay_expires_in;

    private int    pay_stamp;

    /**
     * pay_url, wx_lite_sign_url and the meeting's url fields are plain Strings; nothing here
     * checks what they contain.
     */
    private String    pay_url;

    private int    show_wx_account;

    private String    sign_code;

    private int    site_id;

    private int    stamp;

    private int    status;

    private String    tel;

    private String    wx_lite_sign_url;

    /**
     * Setters store the argument directly without validation, so null or out-of-range values are
     * accepted as they are.
     */
    public void setCancel_stamp(int cancel_stamp) {
        this.cancel_stamp = cancel_stamp;
    }

    public int getCancel_stamp() {
        return cancel_stamp;
    }

    public void setEnroll(EnrollBean enroll) {
        this.enroll = enroll;
    }

    public EnrollBean getEnroll() {
        return enroll;
    }

    public void setEnrollInfo(List<EnrollInfoBean> enrollInfo) {
        this.enrollInfo = enrollInfo;
    }

    public List<EnrollInfoBean> getEnrollInfo() {
        return enrollInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public void setJoin_member(List<CanHuiRenTipsBean> join_member) {
        this.join_member = join_member;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; the same holds
     * for the other list getters.
     */
    public List<CanHuiRenTipsBean> getJoin_member() {
        return join_member;
    }

    public void setMeeting(MeetingBean meeting) {
        this.meeting = meeting;
    }

    public MeetingBean getMeeting() {
        return meeting;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_ticket(List<OrderTicketBean> order_ticket) {
        this.order_ticket = order_ticket;
    }

    public List<OrderTicketBean> getOrder_ticket() {
        return order_ticket;
    }

    public void setPay_expires_in(int pay_expires_in) {
        this.pay_expires_in = pay_expires_in;
    }

    public int getPay_expires_in() {
        return pay_expires_in;
    }

    public void setPay_stamp(int pay_stamp) {
        this.pay_stamp = pay_stamp;
    }

    public int getPay_stamp() {
        return pay_stamp;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setShow_wx_account(int show_wx_account) {
        this.show_wx_account = show_wx_account;
    }

    public int getShow_wx_account() {
        return show_wx_account;
    }

    public void setSign_code(String sign_code) {
        this.sign_code = sign_code;
    }

    public String getSign_code() {
        return sign_code;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }

    public int getStamp() {
        return stamp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }

    public void setWx_lite_sign_url(String wx_lite_sign_url) {
        this.wx_lite_sign_url = wx_lite_sign_url;
    }

    public String getWx_lite_sign_url() {
        return wx_lite_sign_url;
    }

    /**
     * Sits under the enroll key; its id is an int and every other field is a String.
     */
    public static class EnrollBean extends Entry {

    private String company;
    private String    email;
    /**
     * Separate from the outer order id even though both are ints.
     */
    private int id;
    private String    mobile;
    private String    name;
    private String    position;

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}

    /**
     * One enroll form item with a name, a title and an int type, carrying both a single value and
     * a valueList; nothing here decides which of the two is filled.
     */
    public static class EnrollInfoBean extends Entry {

    private String name;
    private String    title;
    /**
     * No constants for type are defined in this class.
     */
    private int type;
    private String    value;

    /**
     * Null when absent, like the other lists, even if value is set.
     */
    private List<String> valueList;
    
    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }
}

    /**
     * Every field here, ids and inserted_time included, is a String, so values come through
     * exactly as sent.
     */
    public static class InvoiceBean extends Entry {

    private String email;
    private String id;
    /**
     * Stays a String; this class does no date parsing.
     */
    private String inserted_time;
    private String    item;
    private String meeting_id;
    private String    order_id;
    private String    post_addr;
    private String    post_name;
    private String    post_tel;
    private String    remark;
    private String    status;
    private String    tax_id;
    private String    title;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getInserted_time() {
        return inserted_time;
    }

    public String getItem() {
        return item;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPost_addr() {
        return post_addr;
    }

    public String getPost_name() {
        return post_name;
    }

    public String getPost_tel() {
        return post_tel;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTax_id() {
        return tax_id;
    }

    public String getTitle() {
        return title;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInserted_time(String inserted_time) {
        this.inserted_time = inserted_time;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPost_addr(String post_addr) {
        this.post_addr = post_addr;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public void setPost_tel(String post_tel) {
        this.post_tel = post_tel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

    /**
     * Meeting data: city and province names in full and short form, several url strings, and int
     * id, type and needsign fields.
     */
    public static class MeetingBean extends Entry {

        private String address;
        private String city_name;
        private String city_short_name;
        /**
         * The meeting's id is an int, while InvoiceBean.meeting_id is a String.
         */
        private int id;
        private String name;
        private int needsign;
        private String province_name;
        private String province_short_name;

        private String shareUrl;
        /**
         * Maps the JSON key starttime onto this camelCase field; without it Gson would look for
         * startTime.
         */
        @SerializedName("starttime")
        private String startTime;
        /**
         * A separate String from startTime; the class doesn't derive one from the other.
         */
        private String time;
        private String time_status;
        private String topic_url;
        private int type;
        private String url;
        private String zhanlue_url;

        public String getAddress() {
            return address;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCity_short_name() {
            return city_short_name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNeedsign() {
            return needsign;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getProvince_short_name() {
            return province_short_name;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTime() {
            return time;
        }

        public String getTime_status() {
            return time_status;
        }

        public String getTopic_url() {
            return topic_url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getZhanlue_url() {
            return zhanlue_url;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setCity_short_name(String city_short_name) {
            this.city_short_name = city_short_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedsign(int needsign) {
            this.needsign = needsign;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setProvince_short_name(String province_short_name) {
            this.province_short_name = province_short_name;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTime_status(String time_status) {
            this.time_status = time_status;
        }

        public void setTopic_url(String topic_url) {
            this.topic_url = topic_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setZhanlue_url(String zhanlue_url) {
            this.zhanlue_url = zhanlue_url;
        }
    }

    /**
     * One ordered ticket line: an int num alongside the TicketBean it refers to.
     */
    public static class OrderTicketBean extends Entry {

    /**
     * Nothing here multiplies num by the ticket's price.
     */
    private int    num;

    private TicketBean ticket;

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setTicket(TicketBean ticket) {
        this.ticket = ticket;
    }

    public TicketBean getTicket() {
        return ticket;
    }

        /**
         * Nested inside OrderTicketBean, so its full name is OrderTicketBean.TicketBean.
         */
        public static class TicketBean extends Entry {

        private int    id;

        /**
         * invoice and isout are ints here, unlike the String fields of InvoiceBean.
         */
        private int    invoice;

        private int    isout;

        private String    name;

        /**
         * A String like the outer money field, so arithmetic needs parsing first.
         */
        private String    price;

        private int    type;


        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setInvoice(int invoice) {
            this.invoice = invoice;
        }

        public int getInvoice() {
            return invoice;
        }

        public void setIsout(int isout) {
            this.isout = isout;
        }

        public int getIsout() {
            return isout;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
}
