/*
 * Carries the data of one entry in plain private fields, each read and written through a getter
 * and setter that store or return the value as is, with no checks, defaults or derived values. The
 * same type fills both the Categorys and Documents lists of FileManageBean's result, the
 * ResultValue of FileManageDetailBean and the list in FileManageSearchBean, so a change to a field
 * or accessor here reaches all of those responses. Until a setter runs, the strings and the list
 * are null, the numbers are zero and the flags are false.
 */
package com.elneto.esh.domain.application.office.filemanage;

import com.elneto.esh.domain.base.BaseActionBean2;

import java.util.List;

public class DocumentsBean {

    /**
     * 分类ID
     */
    private String CategoryID;
    /**
     * 分类名
     */
    private String CategoryName;
    /**
     * 分类路径
     */
    private String CategoryPath;

    /**
     * 是否选中
     */
    private boolean Checked;
    /**
     * 创建人ID
     */
    private String CreateID;
    /**
     * 创建人名称
     */
    private String CreateName;

    /**
     * 文档描述
     */
    private String Description;
    /**
     * 扩展名
     */
    private String ExtensionName;
    /**
     * 文档路径
     */
    private String FileUrl;
    /**
     * 文档ID
     */
    private String ID;

    /**
     * 是否锁定
     */
    private boolean IsLocked;
    /**
     * 是否删除
     */
    private boolean IsDeleted;
    /**
     * 是否要权限
     */
    private boolean IsPermission;
    /**
     * 文档名
     */
    private String Name;
    /**
     * 排序号
     */
    private int OrderNumber;
    /**
     * 父级ID
     */
    private String ParentID;
    /**
     * 父级名
     */
    private String ParentName;

    /**
     * 资源管理ID
     */
    private String ResourceManagementID;
    /**
     * 网点ID
     */
    private String ServiceNetworkID;
    /**
     * 空间ID
     */
    private String ServiceSpaceID;
    /**
     * 网点名称
     */
    private String ServiceNetworkName;
    /**
     * Held as a float next to the text form in SizeTxt; no code here derives one from the other,
     * so whoever fills the bean must set both to keep them in step.
     */
    private float Size;
    private String SizeTxt;
    /**
     * 文件类型
     */
    private int Type;
    /**
     * Independent of Type: both are plain ints, and setting one leaves the other unchanged.
     */
    private int TypeInt;

    /**
     * Kept as the text it was set with; nothing here parses or formats it, so any date handling
     * belongs to the caller.
     */
    private String CreateTime;

    /**
     * 更多操作
     */
    private List<BaseActionBean2> OtherAction;

    public String getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCategoryPath() {
        return CategoryPath;
    }

    public String getCreateID() {
        return CreateID;
    }

    public String getCreateName() {
        return CreateName;
    }

    public String getDescription() {
        return Description;
    }

    public String getExtensionName() {
        return ExtensionName;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    /**
     * The accessor names differ from the field: this pair reads and writes OtherAction under the
     * name OtherActionList, so code that finds the property by accessor name sees OtherActionList,
     * not OtherAction.
     */
    public List<BaseActionBean2> getOtherActionList() {
        return OtherAction;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getResourceManagementID() {
        return ResourceManagementID;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceNetworkName() {
        return ServiceNetworkName;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public float getSize() {
        return Size;
    }

    public String getSizeTxt() {
        return SizeTxt;
    }

    public int getType() {
        return Type;
    }

    public int getTypeInt() {
        return TypeInt;
    }

    public boolean isChecked() {
        return Checked;
    }

    /**
     * The boolean accessors drop the Is prefix of their fields, so isDeleted, isLocked and
     * isPermission read IsDeleted, IsLocked and IsPermission, and the matching setters are
     * setDeleted, setLocked and setPermission.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isLocked() {
        return IsLocked;
    }

    public boolean isPermission() {
        return IsPermission;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setCategoryPath(String categoryPath) {
        CategoryPath = categoryPath;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public void setCreateID(String createID) {
        CreateID = createID;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setExtensionName(String extensionName) {
        ExtensionName = extensionName;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    /**
     * Uses this.ID because the parameter has the same name as the field; without it the assignment
     * would write the parameter to itself and leave the field null.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLocked(boolean locked) {
        IsLocked = locked;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOrderNumber(int orderNumber) {
        OrderNumber = orderNumber;
    }

    public void setOtherActionList(List<BaseActionBean2> otherActionList) {
        OtherAction = otherActionList;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public void setPermission(boolean permission) {
        IsPermission = permission;
    }

    public void setResourceManagementID(String resourceManagementID) {
        ResourceManagementID = resourceManagementID;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceNetworkName(String serviceNetworkName) {
        ServiceNetworkName = serviceNetworkName;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    /**
     * No range check: a negative or NaN size is stored as given.
     */
    public void setSize(float size) {
        Size = size;
    }

    public void setSizeTxt(String sizeTxt) {
        SizeTxt = sizeTxt;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setTypeInt(int typeInt) {
        TypeInt = typeInt;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
