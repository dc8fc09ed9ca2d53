/*
 * Holds one tag-column record as private fields with plain getters and setters and no logic, so
 * each setter stores its argument unchanged and the matching getter returns it. Numeric fields
 * start at 0 and String fields at null until set.
 */
package com.normevio.base.data.po;

/**
 * Accessors do no checks, so null strings and negative or zero numbers are stored as given.
 */
public class TagsColumn extends Entry {
    private String click;
    private long id;
    /**
     * id and idT are separate long values; neither setter touches the other.
     */
    private long idT;
    private String image;
    private int isEnd;
    private int kind;
    private String mark;
    private int open;
    private int style;
    /**
     * tid is a long here, while the table adapters above keep an int tid for their own models.
     */
    private long tid;
    /**
     * timeMore is a long while time is a String; no method converts between them.
     */
    private long timeMore;
    private String title;
    private int type;
    /**
     * type and typeT are independent ints, set and read only through their own accessors.
     */
    private int typeT;
    private String url;
    /**
     * img2 and img3 sit apart from image and are stored as separate strings.
     */
    private String img2;
    private String img3;
    private String description;
    private int flag;
    private String time;

    public int getFlag() {
        return this.flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Declared among the accessors, but with no initializers the position has no effect; both
     * start at default values.
     */
    private String exposure;
    private long count;

    /**
     * Returns 0 until setCount is called.
     */
    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getExposure() {
        return this.exposure;
    }

    public void setExposure(String exposure) {
        this.exposure = exposure;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg2() {
        return this.img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return this.img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Accepts any long, including 0 and negatives.
     */
    public void setId(long id) {
        this.id = id;
    }

    public int getIsEnd() {
        return this.isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public long getTid() {
        return this.tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getIdT() {
        return this.idT;
    }

    public void setIdT(long idT) {
        this.idT = idT;
    }

    public String getMark() {
        return this.mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeT() {
        return this.typeT;
    }

    public void setTypeT(int typeT) {
        this.typeT = typeT;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimeMore() {
        return this.timeMore;
    }

    public void setTimeMore(long timeMore) {
        this.timeMore = timeMore;
    }

    public int getKind() {
        return this.kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getClick() {
        return this.click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public int getOpen() {
        return this.open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        // Stores any int as given; no range is checked here.
        this.style = style;
    }
}
