/*
 * Serializable record of one growth post: diary text, photo, sound record and video, each media
 * item with its own explanation string, plus address, visibility and type codes, audit fields, the
 * author, comments and likes. Every accessor is a plain get or set with no validation or
 * defaulting.
 */
package cn.velneria.children.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 成长发布表
 * 
 *
 */
public class KGrowingup implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats added fields as compatible rather than rejecting
	 * older streams over a recomputed UID.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	
	private Integer childid;
	
	private Integer userid;
	
	private String riji;
	
	/**
	 * photo, record and videotape each pair with a separate *Explai string, and nothing in the
	 * class ties a caption to its media or requires both to be set.
	 */
	private String photo;
	
	private String photoExplai;
	
	private String record;
	
	private String recordExplai;
	
	private String videotape;
	
	private String videotapeExplai;

	private String address;

	private Integer kjfw;
	
	private Integer leixing;

	/**
	 * timeRecording is a String while crateDate and updateDate are Date, so the two kinds of time
	 * are parsed and compared differently.
	 */
	private String timeRecording;

	private Integer school;

	private String crateBy;

	private Date crateDate;

	private String updateBy;

	private Date updateDate;

	private String remarks;

	/**
	 * Every numeric field is a boxed Integer and is null until set, so unboxing a value such as
	 * getDleFlag() into an int throws NullPointerException.
	 */
	private Integer dleFlag;
	
	/** 评论*/
	private List<KComment> kCommentList;
	
	/** 用户*/
	private KUser kUser;
	
	/** 赞*/
	private List<KZan> kZanList;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getChildid() {
		return childid;
	}

	public void setChildid(Integer childid) {
		this.childid = childid;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public String getRiji() {
		return riji;
	}

	public void setRiji(String riji) {
		this.riji = riji;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhotoExplai() {
		return photoExplai;
	}

	public void setPhotoExplai(String photoExplai) {
		this.photoExplai = photoExplai;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public String getRecordExplai() {
		return recordExplai;
	}

	public void setRecordExplai(String recordExplai) {
		this.recordExplai = recordExplai;
	}

	public String getVideotape() {
		return videotape;
	}

	public void setVideotape(String videotape) {
		this.videotape = videotape;
	}

	public String getVideotapeExplai() {
		return videotapeExplai;
	}

	public void setVideotapeExplai(String videotapeExplai) {
		this.videotapeExplai = videotapeExplai;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getKjfw() {
		return kjfw;
	}

	public void setKjfw(Integer kjfw) {
		this.kjfw = kjfw;
	}

	public Integer getLeixing() {
		return leixing;
	}

	public void setLeixing(Integer leixing) {
		this.leixing = leixing;
	}

	public String getTimeRecording() {
		return timeRecording;
	}

	public void setTimeRecording(String timeRecording) {
		this.timeRecording = timeRecording;
	}

	public Integer getSchool() {
		return school;
	}

	public void setSchool(Integer school) {
		this.school = school;
	}

	public String getCrateBy() {
		return crateBy;
	}

	public void setCrateBy(String crateBy) {
		this.crateBy = crateBy;
	}

	public Date getCrateDate() {
		return crateDate;
	}

	public void setCrateDate(Date crateDate) {
		this.crateDate = crateDate;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getDleFlag() {
		return dleFlag;
	}

	public void setDleFlag(Integer dleFlag) {
		this.dleFlag = dleFlag;
	}

	/**
	 * Returns the stored list itself, which may be null, so changes made through it alter this
	 * post.
	 */
	public List<KComment> getkCommentList() {
		return kCommentList;
	}

	/**
	 * Keeps the caller's list without copying it, so later edits to that list show up here.
	 */
	public void setkCommentList(List<KComment> kCommentList) {
		this.kCommentList = kCommentList;
	}

	public KUser getkUser() {
		return kUser;
	}

	public void setkUser(KUser kUser) {
		this.kUser = kUser;
	}

	public List<KZan> getkZanList() {
		return kZanList;
	}

	/**
	 * Like the comment list, the like list is stored and returned by reference.
	 */
	public void setkZanList(List<KZan> kZanList) {
		this.kZanList = kZanList;
	}

}
