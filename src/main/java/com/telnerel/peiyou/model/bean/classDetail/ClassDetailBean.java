/*
 * Carries one course's detail as plain fields with getter and setter pairs and no logic of its
 * own. Ids and counters are ints that read 0 until set, while the text fields and the three nested
 * lists read null until set. Serializing an instance also serializes the elements of any non-null
 * list, so ClassMuluBean, ClassJyBean and CurriculumPackage must be serializable too, or writing
 * fails at run time.
 */
package com.telnerel.peiyou.model.bean.classDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 课程实体
 */
public class ClassDetailBean implements Serializable {

    /**
     * id reads 0 until setId is called.
     */
    private int id;
    private String type;
    private String img;
    private String introduceImg;
    private String teacherIntroduce;
    /**
     * Price is kept as text, and nothing here parses it or checks it as a number.
     */
    private String price;
    private String ustype;//报课类型

    /**地区类型,二级地区用逗号分隔*/
    private String regionType;
    private int subjectId;      //学科
    private int gradeId;        //年历
    private int teacherId;      // 教师id
    private String courseName;  //课程标题
    private List<ClassMuluBean> curriculumOutlines;//课程章节
    private List<ClassJyBean> curriculumTextbooks;//课程教材
    private List<CurriculumPackage> curriculumPackage;
    /**
     * teacherImg backs two accessor pairs, getTeacherImg/setTeacherImg and
     * getTeacherPhotograph/setTeacherPhotograph, so whichever setter ran last decides what both
     * getters return.
     */
    private String teacherImg;
    private String teacherName;
    /**
     * The open-class count is text rather than an int, unlike the other counters.
     */
    private String classNum;// 开班数量
    /** 开课时间（必填）yyyy-mm-dd */
    private String curriculumStart;
    private String jcversion;
    /**
     * Both counters are ints and read 0 before they are set, so a 0 cannot tell an empty count
     * from a missing one.
     */
    private int purchaseJ;//购买人数
    private int collectNumJ;//收藏人数
    private String label;
    private String aaid;
    /**
     * collect is a String, not a boolean, so reading it as a flag is left to the caller.
     */
    private String collect;

    public List<ClassMuluBean> getCurriculumOutlines() {
        return curriculumOutlines;
    }

    public void setCurriculumOutlines(List<ClassMuluBean> curriculumOutlines) {
        this.curriculumOutlines = curriculumOutlines;
    }

    public List<ClassJyBean> getCurriculumTextbooks() {
        return curriculumTextbooks;
    }

    public void setCurriculumTextbooks(List<ClassJyBean> curriculumTextbooks) {
        this.curriculumTextbooks = curriculumTextbooks;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public String getTeacherPhotograph() {
        return teacherImg;
    }

    public void setTeacherPhotograph(String teacher_photograph) {
        this.teacherImg = teacher_photograph;
    }

    public String getIntroduceImg() {
        return introduceImg;
    }

    public void setIntroduceImg(String introduce_img) {
        this.introduceImg = introduce_img;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacher_img) {
        this.teacherImg = teacher_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String course_name) {
        this.courseName = course_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subject_id) {
        this.subjectId = subject_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacher_id) {
        this.teacherId = teacher_id;
    }

    /**
     * getName and setName read and write teacherName, not courseName, so the plain name here is
     * the teacher's name.
     */
    public String getName() {
        return teacherName;
    }

    public void setName(String name) {
        this.teacherName = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public void setCurriculumStart(String curriculum_start) {
        this.curriculumStart = curriculum_start;
    }

    public int getPurchaseJ() {
        return purchaseJ;
    }

    public void setPurchaseJ(int purchaseJ) {
        this.purchaseJ = purchaseJ;
    }

    public int getCollectNumJ() {
        return collectNumJ;
    }

    public void setCollectNumJ(int collectNumJ) {
        this.collectNumJ = collectNumJ;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getJcversion() {
        return jcversion;
    }

    public void setJcversion(String jcversion) {
        this.jcversion = jcversion;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's packages.
     */
    public List<CurriculumPackage> getCurriculumPackage() {
        return curriculumPackage;
    }

    public void setCurriculumPackage(List<CurriculumPackage> curriculumPackage) {
        this.curriculumPackage = curriculumPackage;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getUstype() {
        return ustype;
    }

    public void setUstype(String ustype) {
        this.ustype = ustype;
    }
}
