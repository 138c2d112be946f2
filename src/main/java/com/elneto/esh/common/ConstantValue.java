/*
 * Holds the full address of each backend HTTP endpoint the app calls, one public static String
 * field per call, all on a single host under a shared base path. The second path segment groups
 * the calls by area, such as Customer, WorkOrder, Accessory, Project, Statement or
 * StatisticalReport. Callers read a field directly and append their own values to it, so the way
 * each string ends sets how a request is built. The fields are static and not final, so a value
 * assigned anywhere at runtime is the one every later reader sees.
 */
package com.elneto.esh.common;

/**
 * A field ending in "name=" takes one appended value: getWorkOrderSignInUrl + "42" becomes
 * GetSignIn?workOrderId=42, and any further parameters need a leading "&". A field ending in a
 * bare "?" expects the caller to append the whole query. A field with no "?" is used as it stands,
 * so its inputs are not carried in the query. getUpdateLogListUrl already fixes pageSize=20, so
 * only the page index is appended. Some fields reach the same path with a different first
 * parameter, such as serviceSpaceId or userId. No shared base constant exists here, so moving the
 * host means editing every string.
 */
public class ConstantValue {
    /**
     * 获取自定义客户字段
     */
    public static String getCustomerFieldsUrl = "http://backend.vendor.example/api/v504/Customer/GetCustomerFildes?serviceSpaceId=";

    /**
     * 终止客户合同
     */
    public static String terminateCustomerContractUrl = "http://backend.vendor.example/api/v504/Customer/TerminateCustomerContract";
    /**
     * 获取待接收工单数量
     */
    public static String getReceptingWorkOrderCountUrl = "http://backend.vendor.example/api/v504/WorkOrder/ReceptingWorkOrderCount";
    /**
     * 获取工单签到信息
     */
    public static String getWorkOrderSignInUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetSignIn?workOrderId=";
    /**
     * 获取工单条件
     */
    public static String getWorkOrderConditionUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderCondition?serviceSpaceId=";

    /**
     * 通过调拨单Id获得确认收货列表
     */
    public static String getOrderDeliveryByDistIdUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrderDelivery?distID=";
    /**
     * 创建配件调拨
     */
    public static String createAccessoryAllocationUrl ="http://backend.vendor.example/api/v504/Accessory/CreateAllocation";
    /**
     * 获取服务空间详情
     */
    public static String getServiceSpaceUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetServiceSpace?serviceSpaceId=";
    /**
     * 设置消息账号置顶
     */
    public static String getMessageAccountTopUrl ="http://backend.vendor.example/api/v504/Message/MessageAccountTop";
    /**
     * 修改邮件状态
     */
    public static String changeCustomerMailStatusUrl ="http://backend.vendor.example/api/v504/CustomerService/ChangeCustomerMailStatus";
    /**
     * 校验手机号
     */
    public static String checkTelephoneUrl ="http://backend.vendor.example/api/v504/Account/CheckTelephone?userId=";
    /**
     * 获取员工数据面板
     */
    public static String getDataBoardStaffUrl ="http://backend.vendor.example/api/v504/Home/GetDataBoardStaff?serviceSpaceId=";
    /**
     * 工单柱形图统计信息
     */
    public static String getWorkOrderBarUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetWorkOrderBar?serviceSpaceId=";
    /**
     * 获取文档列表
     */
    public static String getDocumentsByCategoryUrl ="http://backend.vendor.example/api/v504/Document/GetDocumentsByCategoryId?serviceSpaceId=";
    /**
     * 创建项目评审
     */
    public static String createProjectReviewedUrl ="http://backend.vendor.example/api/v504/Project/CreateProjectReviewed";
    /**
     * 获取任务编辑字段
     */
    public static String getTaskEditFieldsUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetEditFildes?serviceSpaceId=";

    /**
     * 项目成本管理审核
     */
    public static String auditProjectCostManagementUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/Audit";
    /**
     * 编辑客户收费
     */
    public static String editCustomerFeeItemUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerFeeItem";
    /**
     * 编辑合同附件
     */
    public static String editCustomerContractFileUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerContractFile";

    /**
     * 获取参考知识库文档
     */
    public static String getKnowledgesUrl ="http://backend.vendor.example/api/v504/WorkOrder/Konwlegdes?serviceSpaceId=";
    /**
     * 签到
     */
    public static String signInUrl ="http://backend.vendor.example/api/v504/WorkOrder/SignIn";

    /**
     * 客户对账汇总单
     */
    public static String getCustomerStatementUrl ="http://backend.vendor.example/api/v504/WorkOrder/CustomerStatement";
    /**
     * 通过调拨单Id获得发货信息列表
     */
    public static String getSaledDeliveryInfoUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledDeliveryInfo?distID=";
    /**
     * 审核调拨单
     */
    public static String auditAllocationUrl ="http://backend.vendor.example/api/v504/Accessory/AuditAllocation";
    /**
     * 获取项目服务人员
     */
    public static String getProjectServicePersonUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetProjectServicePerson?serviceSpaceId=";
    /**
     * 设置群或会话是否消息免打扰
     */
    public static String messageAccountDontDisturbUrl ="http://backend.vendor.example/api/v504/Message/MessageAccountDontDisturb";
    /**
     * 保存邮件备注
     */
    public static String saveCustomerMailRemarkUrl ="http://backend.vendor.example/api/v504/CustomerService/SaveCustomerMailRemark";
    /**
     * 切换人员信息
     */
    public static String changeServicePersonUrl ="http://backend.vendor.example/api/v504/Account/ChangeServicePerson";
    /**
     * 获取网点数据面板
     */
    public static String getDataBoardNetWorkUrl ="http://backend.vendor.example/api/v504/Home/GetDataBoardNetWork?serviceSpaceId=";

    /**
     * 项目柱形图统计信息
     */
    public static String getProjectBarUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetProjectBar?serviceSpaceId=";
    /**
     * 获取文档详情
     */
    public static String getDocumentUrl ="http://backend.vendor.example/api/v504/Document/GetDocument?id=";
    /**
     * 项目详情信息
     */
    public static String getProjectUrl ="http://backend.vendor.example/api/v504/Project/GetProject?serviceSpaceId=";
    /**
     * 任务创建字段
     */
    public static String getTaskCreateFieldsUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetCreateFildes?serviceSpaceId=";
    /**
     * 删除项目成本管理
     */
    public static String deleteProjectCostManagementUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/DelProjectCostManagement";
    /**
     * 创建客户收费
     */
    public static String createCustomerFeeItemUrl ="http://backend.vendor.example/api/v504/Customer/CreateCustomerFeeItem";

    /**
     * 删除合同附件
     */
    public static String deleteCustomerContractFileUrl ="http://backend.vendor.example/api/v504/Customer/DelCustomerContractFile";
    /**
     * 根据序列号和客户产品Id获取工单
     */
    public static String getWorkOrdersByProductSnUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrdersByProductSnAndCustomerProductId";
    /**
     * 获取服务报价单
     */
    public static String getServiceQuotationUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetServiceQuotation?workOrderId=";
    /**
     * 编辑对账汇总单
     */
    public static String editCustomerStatementUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditCustomerStatement";
    /**
     * 保存发货
     */
    public static String saledDeliveryUrl ="http://backend.vendor.example/api/v504/Accessory/SaledDelivery";
    /**
     * 复审调拨单
     */
    public static String reviewAuditAllocationUrl ="http://backend.vendor.example/api/v504/Accessory/ReviewAuditAllocation";
    /**
     * 获取人员证书信息
     */
    public static String getSecurityDocumentsUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetSecurityDocuments?serviceSpaceId=";
    /**
     * 获取消息
     */
    public static String getMessagesUrl ="http://backend.vendor.example/api/v504/Message/GetMessages?staffId=";
    /**
     * 删除邮件
     */
    public static String deleteCustomerMailUrl ="http://backend.vendor.example/api/v504/CustomerService/DeleteCustomerMail";
    /**
     * 获取产品权限点
     */
    public static String getProductPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetProductPermissions";
    /**
     * 获取待办工单
     */
    public static String getPendWorkOrdersUrl ="http://backend.vendor.example/api/v504/Home/GetPendWorkOrders?serviceSpaceId=";
    /**
     * 工单饼状图统计信息
     */
    public static String getWorkOrderPieUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetWorkOrderPie?serviceSpaceId=";
    /**
     * 删除文档
     */
    public static String deleteDocumentUrl ="http://backend.vendor.example/api/v504/Document/DelDocument";
    /**
     * 获取项目指派
     */
    public static String getProjectDispatchUrl ="http://backend.vendor.example/api/v504/Project/GetProjectDispatch?serviceSpaceId=";

    /**
     * 获取子任务创建字段
     */
    public static String getSubTaskCreateFieldsUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetSubCreateFildes?serviceSpaceId=";
    /**
     * 创建项目成本管理
     */
    public static String createProjectCostManagementUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/CreateProjectCostManagement";

    /**
     * 获取客户联系人
     */
    public static String getContactsUrl ="http://backend.vendor.example/api/v504/Customer/GetContacts?customerId=";
    /**
     * 根据搜索分页获取合同
     */
    public static String getCustomerContractBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerContractBySearchKey?serviceSpaceId=";
    /**
     * 根据项目ID获取项目工单
     */
    public static String getWorkOrdersByProjectIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrdersByProjectId";
    /**
     * 服务报价
     */
    public static String serviceQuotationUrl ="http://backend.vendor.example/api/v504/WorkOrder/ServiceQuotation";
    /**
     * 质检
     */
    public static String qualityCheckUrl ="http://backend.vendor.example/api/v504/WorkOrder/QualityCheck";
    /**
     * 创建订单发货
     */
    public static String orderDeliveryUrl ="http://backend.vendor.example/api/v504/Accessory/OrderDelivery";
    /**
     * 确认调拨
     */
    public static String confirmedAllocationUrl ="http://backend.vendor.example/api/v504/Accessory/ConfirmedAllocation";
    /**
     * 修改密码
     */
    public static String modifyPasswordUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/ModifyPassword";
    /**
     * 获取消息详情
     */
    public static String getMessageInformationUrl ="http://backend.vendor.example/api/v504/Message/GetInformation?id=";
    /**
     * 接收邮件
     */
    public static String receiveCustomerMailUrl ="http://backend.vendor.example/api/v504/CustomerService/ReceiveCustomerMail";
    /**
     * 登录
     */
    public static String loginUrl ="http://backend.vendor.example/api/v504/Account/Login";
    /**
     * 获取待办任务
     */
    public static String getPendTasksUrl ="http://backend.vendor.example/api/v504/Home/GetPendTasks?serviceSpaceId=";
    /**
     * 服务数量绩效卡片统计信息
     */
    public static String getPerformanceCardByServiceCountUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceCardByServiceCount?serviceSpaceId=";
    /**
     * 获取我的课程列表
     */
    public static String getMyCourseListUrl ="http://backend.vendor.example/api/v504/Training/GetMyCourseList?serviceSpaceId=";
    /**
     * 获取项目分批调拨信息
     */
    public static String getProjectBatchesDispatchUrl ="http://backend.vendor.example/api/v504/Project/GetProjectBatchesDispatch?serviceSpaceId=";
    /**
     * 获取任务详情
     */
    public static String getProjectTaskUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetProjectTask?serviceSpaceId=";

    /**
     * 编辑项目成本管理
     */
    public static String editProjectCostManagementUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/EditProjectCostManagement";
    /**
     * 编辑联系人
     */
    public static String editCustomerContactUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerContact";
    /**
     * 根据id获取合同
     */
    public static String getContractUrl ="http://backend.vendor.example/api/v504/Customer/GetContract?serviceSpaceId=";
    /**
     * 获取工单接收信息
     */
    public static String getReceptUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetRecept?workOrderId=";
    /**
     * 编辑服务报价单
     */
    public static String editServiceQuotationUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditServiceQuotation";
    /**
     * 编辑质检信息
     */
    public static String editQualityCheckUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditQualityCheck";
    /**
     * 通过调拨单Id获取收货信息列表
     */
    public static String getSaledReceiptInfoUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledReceiptInfo?distID=";
    /**
     * 调拨发货
     */
    public static String allocationDeliveryUrl ="http://backend.vendor.example/api/v504/Accessory/AllocationDelivery";
    /**
     * 创建项目人员
     */
    public static String createProjectPersonUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/CreateProjectPerson";
    /**
     * 消息全部已读
     */
    public static String readAllMessageUrl ="http://backend.vendor.example/api/v504/Message/ReadAllMessage";
    /**
     * 关联客户邮件与客户或联系人
     */
    public static String relationCustomerMailCustomerUrl ="http://backend.vendor.example/api/v504/CustomerService/RelationCustomerMailCustomer";
    /**
     * 更换电话
     */
    public static String updatePhoneUrl ="http://backend.vendor.example/api/v504/Account/UpdatePhone";
    /**
     * 工作台待办工单数量
     */
    public static String getPendWorkCountUrl ="http://backend.vendor.example/api/v504/home/GetPendWorkCount?serviceSpaceId=";
    /**
     * 服务数量绩效折线图统计信息
     */
    public static String getPerformanceLineByServiceCountUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceLineByServiceCount?serviceSpaceId=";
    /**
     * 获取课程搜索条件
     */
    public static String getMyCourseFilterUrl ="http://backend.vendor.example/api/v504/Training/GetMyCourseFilter?serviceSpaceId=";
    /**
     * 获取项目启动列表
     */
    public static String getProjectStartUrl ="http://backend.vendor.example/api/v504/Project/GetProjectStart?serviceSpaceId=";
    /**
     * 根据任务Id获取任务报告
     */
    public static String getTaskReportByTaskIdUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetTaskReportByTaskId?serviceSpaceId=";

    /**
     * 新增联系人
     */
    public static String createCustomerContactUrl ="http://backend.vendor.example/api/v504/Customer/CreateCustomerContact";
    /**
     * 根据客户获取合同
     */
    public static String getContractByCustomerUrl ="http://backend.vendor.example/api/v504/Customer/GetContractByCustomer?serviceSpaceId=";
    /**
     * 获取工单视图列表
     */
    public static String getWorkOrderViewListUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderViewList?";
    /**
     * 获取故障分析字段
     */
    public static String getFaultAnalysisFieldsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetFaultAnalysisFildes?workOrderId=";
    /**
     * 获取工单过滤信息
     */
    public static String getWorkOrderFilterUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderFilter?";
    /**
     * 获取发货单创建信息
     */
    public static String getCreateStockOrderUrl ="http://backend.vendor.example/api/v504/Accessory/GetCreateStockOrder?serviceSpaceId=";
    /**
     * 调拨收货
     */
    public static String allocationReceptUrl ="http://backend.vendor.example/api/v504/Accessory/AllocationRecept";
    /**
     * 创建人员证书
     */
    public static String createStaffSecurityDocumentUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/CreateStaffSecurityDocument";
    /**
     * 删除消息
     */
    public static String deleteMessageUrl ="http://backend.vendor.example/api/v504/Message/DeleteMessage";
    /**
     * 根据邮件Id获取工单创建字段
     */
    public static String getWorkOrderFieldsByCustomerMailIdUrl ="http://backend.vendor.example/api/v504/CustomerService/GetWorkOrderFildesByCustomerMailId?userId=";
    /**
     * 获取短信验证码
     */
    public static String getMessageCodeUrl ="http://backend.vendor.example/api/v504/Account/GetMessageCode?tel=";
    /**
     * 获取待办任务数量
     */
    public static String getPendTaskCountUrl ="http://backend.vendor.example/api/v504/home/GetPendTaskCount?serviceSpaceId=";
    /**
     * 服务数量绩效表格统计信息
     */
    public static String getPerformanceTableByServiceCountUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceTableByServiceCount?serviceSpaceId=";
    /**
     * 获取课程相关信息
     */
    public static String getCourseUrl ="http://backend.vendor.example/api/v504/Training/GetCourse?staffCourseId=";
    /**
     * 获取项目启动审核列表
     */
    public static String getProjectStartAuditUrl ="http://backend.vendor.example/api/v504/Project/GetProjectStartAudit?serviceSpaceId=";
    /**
     * 获得关联任务
     */
    public static String getRelationTaskUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetRelationTask?serviceSpaceId=";
    /**
     * 删除联系人
     */
    public static String deleteCustomerContactUrl ="http://backend.vendor.example/api/v504/Customer/DeleteCustomerContact";
    /**
     * 续签合同
     */
    public static String getRenewContractUrl ="http://backend.vendor.example/api/v504/Customer/GetRenewContract?serviceSpaceId=";
    /**
     * 获取维修过程信息
     */
    public static String getWorkProcessUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkProcess?workOrderId=";
    /**
     * 获取质检字段
     */
    public static String getQualityCheckFieldsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetQualityCheckFildes?workOrderId=";
    /**
     * 获取工单预约信息
     */
    public static String getWorkOrderSubscribeInfoUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderSubscribeInfo";
    /**
     * 编辑发货信息
     */
    public static String editStockOrderUrl ="http://backend.vendor.example/api/v504/Accessory/EditStockOrder";
    /**
     * 获取人员领用过滤信息
     */
    public static String getStaffCollectFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffCollectFilter?serviceSpaceId=";
    /**
     * 获取可转移的服务空间
     */
    public static String getTransferSpaceUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetTransferSpace?serviceSpaceId=";
    /**
     * 消息全部删除
     */
    public static String deleteAllMessageUrl ="http://backend.vendor.example/api/v504/Message/DeleteAllMessage";
    /**
     * 根据邮件创建工单
     */
    public static String createWorkOrderByCustomerMailIdUrl ="http://backend.vendor.example/api/v504/CustomerService/CreateWorkOrderByCustomerMailId";
    /**
     * 申请试用
     */
    public static String freeTrialUrl ="http://backend.vendor.example/api/v504/Account/FreeTrial";
    /**
     * 获取网点列表
     */
    public static String getServiceNetworksUrl ="http://backend.vendor.example/api/v504/Home/GetServiceNetworks?serviceSpaceId=";
    /**
     * 服务效率绩效卡片统计信息
     */
    public static String getPerformanceCardByServiceEfficiencyUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceCardByServiceEfficiency?serviceSpaceId=";
    /**
     * 获取课程资料
     */
    public static String getMaterialDetailUrl ="http://backend.vendor.example/api/v504/Training/GetMaterialDetail?staffCourseId=";
    /**
     * 项目启动
     */
    public static String projectStartUrl ="http://backend.vendor.example/api/v504/Project/ProjectStart";
    /**
     * 根据任务Id获取审核详情
     */
    public static String getAuditByTaskIdUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetAuditByTaskId?serviceSpaceId=";
    /**
     * 根据id获取联系人
     */
    public static String getCustomerContactUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerContact?contactId=";
    /**
     * 新建合同
     */
    public static String createCustomerContractUrl ="http://backend.vendor.example/api/v504/Customer/CreateCustomerContract";
    /**
     * 根据客户Id获取工单
     */
    public static String getWorkOrdersByCustomerIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrdersByCustomerId";
    /**
     * 获取退单信息
     */
    public static String getRefundUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetRefund?workOrderId=";
    /**
     * 获取工单预约日期
     */
    public static String getWorkOrderSubscribeDateUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderSubscribeDate?serviceSpaceId=";
    /**
     * 删除发货单
     */
    public static String deleteStockOrderUrl ="http://backend.vendor.example/api/v504/Accessory/DeleteStockOrder";
    /**
     * 根据过滤条件查询人员领用
     */
    public static String getStaffPickingBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffPickingBySearchKey?serviceSpaceId=";
    /**
     * 转移服务空间
     */
    public static String transferSpaceUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/TransferSpace";
    /**
     * 根据用户获取服务空间列表
     */
    public static String getServiceSpaceListByUserUrl ="http://backend.vendor.example/api/v504/Organization/GetServiceSpaceList?UserId=";
    /**
     * 获取客户订单过滤信息
     */
    public static String getCustomerOrderFilterUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerOrderFilter?serviceSpaceId=";
    /**
     * 校验验证码
     */
    public static String checkValidCodeUrl ="http://backend.vendor.example/api/v504/Account/CheckValidCode?telephone=";
    /**
     * 获取我的工作台
     */
    public static String getMyWorkbenchUrl ="http://backend.vendor.example/api/v504/Home/GetMyWorkbench?serviceSpaceId=";
    /**
     * 服务效率绩效饼状图统计信息
     */
    public static String getPerformancePieByServiceEfficiencyUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformancePieByServiceEfficiency?serviceSpaceId=";
    /**
     * 学习课程
     */
    public static String studyCourseUrl ="http://backend.vendor.example/api/v504/Training/StudyCourse";
    /**
     * 项目启动审核
     */
    public static String projectStartAuditUrl ="http://backend.vendor.example/api/v504/Project/ProjectStartAudit";
    /**
     * 任务过滤条件
     */
    public static String getTaskFilterUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetFilter?serviceSpaceId=";
    /**
     * 根据搜索分页获取客户联系人
     */
    public static String getCustomerContactsBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerContactsBySearchKey?serviceSpaceId=";

    /**
     * 获取合同过滤信息
     */
    public static String getCustomerContractFilterUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerContractFilter?serviceNetworkId=";

    /**
     * 工单指派
     */
    public static String assignedUrl ="http://backend.vendor.example/api/v504/WorkOrder/Assigned";
    /**
     * 故障分析
     */
    public static String faultAnalysisUrl ="http://backend.vendor.example/api/v504/WorkOrder/FaultAnalysis";
    /**
     * 修改工单已读状态
     */
    public static String changeReadStateUrl ="http://backend.vendor.example/api/v504/WorkOrder/ChangeReadState";
    /**
     * 创建调拨出库
     */
    public static String createAllocationExportStockUrl ="http://backend.vendor.example/api/v504/Accessory/CreateAllocationExportStock";
    /**
     * 根据过滤条件查询人员退还
     */
    public static String getStaffRefundBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffRefundBySearchKey?serviceSpaceId=";

    /**
     * 修改配件权限状态
     */
    public static String changeHasAccessoryStateUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/ChangeHasAccessoryState";
    /**
     * 是否能创建服务空间
     */
    public static String canCreateServiceSpaceUrl ="http://backend.vendor.example/api/v504/Organization/CanCreateServiceSpace?UserId=";
    /**
     * 获取客户订单详情
     */
    public static String getCustomerOrderUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerOrder?id=";
    /**
     * 获取客户权限点
     */
    public static String getCustomerPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetCustomerPermissions";
    /**
     * 设置员工可见内容
     */
    public static String setStaffViewUrl ="http://backend.vendor.example/api/v504/Home/SetStaffView";
    /**
     * 服务效率绩效表格统计信息
     */
    public static String getPerformanceTableByServiceEfficiencyUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceTableByServiceEfficiency?serviceSpaceId=";
    /**
     * 更新课程学习进度
     */
    public static String updateStudyCourseProcessUrl ="http://backend.vendor.example/api/v504/Training/UpdateStudyCourseProcess";
    /**
     * 获取项目信息
     */
    public static String getProjectInfoUrl ="http://backend.vendor.example/api/v504/Project/GetProjectInfo?serviceSpaceId=";
    /**
     * 任务统计数据
     */
    public static String getTaskStaticByUserIdUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetTaskStaticByUserId?serviceSpaceId=";
    /**
     * 获取联系人过滤信息
     */
    public static String getCustomerContactFilterUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerContactFilter?serviceSpaceId=";

    /**
     * 编辑合同
     */
    public static String editCustomerContractUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerContract";
    /**
     * 获取快递信息
     */
    public static String getExpressUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetExpress?workOrderId=";
    /**
     * 编辑故障分析
     */
    public static String editFaultAnalysisUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditFaultAnalysis";
    /**
     * 工单转单
     */
    public static String transferUrl ="http://backend.vendor.example/api/v504/WorkOrder/Transfer";
    /**
     * 创建调拨入库
     */
    public static String createAllocationEnterStockUrl ="http://backend.vendor.example/api/v504/Accessory/CreateAllocationEnterStock";
    /**
     * 根据过滤条件查询人员使用
     */
    public static String getStaffUseBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffUseBySearchKey?serviceSpaceId=";
    /**
     * 修改结算权限状态
     */
    public static String changeHasStatementedStateUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/ChangeHasStatementedState";
    /**
     * 创建服务空间
     */
    public static String createServiceSpaceUrl ="http://backend.vendor.example/api/v504/Organization/CreateServiceSpace";
    /**
     * 根据客户订单编辑客户
     */
    public static String editCustomerByCustomerOrderIdUrl ="http://backend.vendor.example/api/v504/CustomerService/EditCustomerByCustomerOrderId";
    /**
     * 更改密码
     */
    public static String changePassWordUrl ="http://backend.vendor.example/api/v504/Account/ChangePassWord";
    /**
     * 获得员工可见内容
     */
    public static String getStaffViewUrl ="http://backend.vendor.example/api/v504/Home/GetStaffView?serviceSpaceId=";
    /**
     * 服务质量绩效卡片统计信息
     */
    public static String getPerformanceCardByServiceQualityUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceCardByServiceQuality?serviceSpaceId=";

    /**
     * 根据关联Id获取证书
     */
    public static String getCertificateByRelationIdUrl ="http://backend.vendor.example/api/v504/Training/GetCertificateByRelationId?serviceSpaceId=";
    /**
     * 获取项目详情信息
     */
    public static String getProjectDetailUrl ="http://backend.vendor.example/api/v504/Project/GetProjectDetail?serviceSpaceId=";
    /**
     * 根据用户获取任务列表
     */
    public static String getTaskListByUserIdUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetTaskListByByUserId?serviceSpaceId=";
    /**
     * 删除客户项目
     */
    public static String deleteCustomerProjectUrl ="http://backend.vendor.example/api/v504/Customer/DeleteCustomerProject?";
    /**
     * 根据id获取合同
     */
    public static String getCustomerContractUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerContract?contractId=";
    /**
     * 根据Id获取产品分类
     */
    public static String getProductCategoryByIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetProductCategoryByID?serviceSpaceId=";
    /**
     * 获取费用审核
     */
    public static String getCostApprovalUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetCostApproval?workOrderId=";
    /**
     * 获取可转入人员列表
     */
    public static String getTransferStaffsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetTransferStaffs?workOrderID=";
    /**
     * 审核发货信息
     */
    public static String auditStockOrderUrl ="http://backend.vendor.example/api/v504/Accessory/AuditStockOrder";
    /**
     * 根据过滤条件查询人员归还
     */
    public static String getStaffBackBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffBackBySearchKey?serviceSpaceId=";
    /**
     * 发送验证码
     */
    public static String sendValidCodeUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/SendValidCode";
    /**
     * 获取当前服务空间列表
     */
    public static String getServiceSpaceListUrl ="http://backend.vendor.example/api/v504/Organization/GetServiceSpaceList?serviceSpaceId=";
    /**
     * 删除客户订单
     */
    public static String deleteCustomerOrderUrl ="http://backend.vendor.example/api/v504/CustomerService/DeleteCustomerOrder";
    /**
     * 注册
     */
    public static String registerUrl ="http://backend.vendor.example/api/v504/Account/Register";
    /**
     * 获取客户对账过滤信息
     */
    public static String getCustomerStatementFilterUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementFilter?serviceSpaceId=";
    /**
     * 获取客户对账过滤信息（按用户）
     */
    public static String getCustomerStatementFilterByUserUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementFilter?userId=";
    /**
     * 服务质量绩效饼状图统计信息
     */
    public static String getPerformancePieByServiceQualityUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformancePieByServiceQuality?serviceSpaceId=";
    /**
     * 获取课程所有章节
     */
    public static String getCourseChapterListUrl ="http://backend.vendor.example/api/v504/Training/GetCourseChapterList?serviceSpaceId=";
    /**
     * 获取项目验收列表
     */
    public static String getProjectAcceptanceUrl ="http://backend.vendor.example/api/v504/Project/GetProjectAcceptance?serviceSpaceId=";
    /**
     * 根据搜索获取资源列表
     */
    public static String getResourceListBySearchKeyUrl ="http://backend.vendor.example/api/v504/Resource/GetListBySearchKey?serviceSpaceId=";
    /**
     * 删除客户项目文件
     */
    public static String deleteCustomerProjectFileUrl ="http://backend.vendor.example/api/v504/Customer/DelCustomerProjectFile";
    /**
     * 获取合同下的客户产品
     */
    public static String getCustomerProductsByContractIdUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductsByContractId?contractId=";
    /**
     * 根据分类id获取产品
     */
    public static String getProductByCategoryIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetProductByCategoryID?serviceSpaceId=";
    /**
     * 费用审核
     */
    public static String costApprovalUrl ="http://backend.vendor.example/api/v504/WorkOrder/CostApproval";
    /**
     * 获取其他费用项
     */
    public static String getOtherFeeItemsByKeyUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetOtherFeeItemsByKey";
    /**
     * 根据搜索条件查询调拨单
     */
    public static String getOrderDistBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrderDistBySearchKey?serviceSpaceId=";
    /**
     * 根据过滤条件查询人员维修件
     */
    public static String getStaffRepairPartBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffRepairPartBySearchKey?serviceSpaceId=";
    /**
     * 删除空间数据
     */
    public static String deleteSpaceDataUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/DeleteSpaceData";
    /**
     * 设置为默认服务空间
     */
    public static String setDefaultServiceSpaceUrl ="http://backend.vendor.example/api/v504/Organization/SetDefaultServiceSpace";
    /**
     * 获取客户订单缴费详情
     */
    public static String getCustomerOrderPayDetailUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerOrderPayDetail?orderId=";
    /**
     * 获取订购信息权限点
     */
    public static String getSubscribePermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetSubscribePermissions?serviceSpaceId=";
    /**
     * 获取已对账客户过滤信息
     */
    public static String getCustomerStatementedFilterUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementedFilter?serviceSpaceId=";
    /**
     * 获取已对账客户过滤信息（按用户）
     */
    public static String getCustomerStatementedFilterByUserUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementedFilter?userId=";

    /**
     * 服务质量绩效表格统计信息
     */
    public static String getPerformanceTableByServiceQualityUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceTableByServiceQuality?serviceSpaceId=";
    /**
     * 获取课程评论信息
     */
    public static String getCourseCommentListUrl ="http://backend.vendor.example/api/v504/Training/GetCourseCommentList?serviceSpaceId=";

    /**
     * 获取团队调拨信息
     */
    public static String getTeamDispatchUrl ="http://backend.vendor.example/api/v504/Project/GetTeamDispatch?serviceSpaceId=";
    /**
     * 删除资源
     */
    public static String deleteResourceUrl ="http://backend.vendor.example/api/v504/Resource/Del";
    /**
     * 根据搜索分页获取客户项目
     */
    public static String getCustomerProjectsBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProjectsBySearchKey?serviceSpaceId=";

    /**
     * 获取合同附件
     */
    public static String getCustomerContractFileUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerContractFile?contractId=";
    /**
     * 质检信息
     */
    public static String getQualityCheckInfoUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetQualityCheckInfo?workOrderId=";
    /**
     * 编辑费用审核
     */
    public static String editCostApprovalUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditCostApproval";
    /**
     * 根据序列号获取客户产品信息
     */
    public static String getCustomerProductBySerialNumberUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetCustomerProduct?serialNumber=";
    /**
     * 通过搜索关键字得到出货信息列表
     */
    public static String getSaledDistBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledDistBySearchKey?serviceSpaceId=";
    /**
     * 获取人员产品领用
     */
    public static String getStaffProductPickingUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffProductPicking?serviceSpaceId=";
    /**
     * 根据搜索分页获取服务网点
     */
    public static String getServiceNetworkBySearchKeyUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetServiceNetworkBySearchKey?serviceSpaceId=";
    /**
     * 获取服务人员
     */
    public static String getServicePersonsUrl ="http://backend.vendor.example/api/v504/Organization/GetServicePersons?serviceSpaceId=";
    /**
     * 获取服务空间货物
     */
    public static String getGoodsUrl ="http://backend.vendor.example/api/v504/CustomerService/GetGoods?serviceSpaceId=";
    /**
     * 获取订单权限点
     */
    public static String getOrderPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetOrderPermissions?serviceSpaceId=";
    /**
     * 获取订单缴费明细
     */
    public static String getOrderPayDetailsUrl ="http://backend.vendor.example/api/v504/Statement/GetOrderPayDetails?serviceSpaceId=";
    /**
     * 服务评价绩效卡片统计信息
     */
    public static String getPerformanceCardByServiceEvaluateUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceCardByServiceEvaluate?serviceSpaceId=";
    /**
     * 相关课程
     */
    public static String getAboutCourseListUrl ="http://backend.vendor.example/api/v504/Training/GetAboutCourseList?staffCourserId=";
    /**
     * 根据过程Id获取项目指派
     */
    public static String getProjectDispatchByProcessIdUrl ="http://backend.vendor.example/api/v504/Project/GetProjectDispatchByProcessId?serviceSpaceId=";
    /**
     * 资源文件上传
     */
    public static String uploadResourceFilesUrl ="http://backend.vendor.example/api/v504/Resource/UploadFiles";
    /**
     * 获取附近的客户项目
     */
    public static String getNearCustomerProjectsUrl ="http://backend.vendor.example/api/v504/Customer/GetNearCustomerProjects";
    /**
     * 创建收款计划
     */
    public static String createReceivablesPlanUrl ="http://backend.vendor.example/api/v504/Customer/CreateReceivablesPlan";
    /**
     * 根据过程Id获取故障分析
     */
    public static String getFaultAnalysisByProcessIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetFaultAnalysisByProcessId?workOrderId=";
    /**
     * 获取异常反馈
     */
    public static String getReportExceptionUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetReportException?workOrderId=";
    /**
     * 获取工单字段
     */
    public static String getWorkOrderFieldsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderFildes?";
    /**
     * 获取调拨单过滤信息
     */
    public static String getOrderDistFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrderDistFilter?serviceSpaceId=";
    /**
     * 获取人员产品退还
     */
    public static String getStaffProductRefundUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffProductRefund?serviceSpaceId=";
    /**
     * 根据搜索分页获取供应商
     */
    public static String getSupplierBySearchKeyUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetSupplierBySearchKey?serviceSpaceId=";
    /**
     * 根据服务空间ID获取空间数据
     */
    public static String getServiceSpaceUrlByOrganization ="http://backend.vendor.example/api/v504/Organization/GetServiceSpace?serviceSpaceId=";

    /**
     * 获取货物分类
     */
    public static String getGoodsCategorysUrl ="http://backend.vendor.example/api/v504/CustomerService/GetGoodsCategorys?serviceSpaceId=";

    /**
     * 获取注销帐号验证码
     */
    public static String getCancelAccountMessageCodeUrl ="http://backend.vendor.example/api/v504/Account/GetCancelAccountMessageCode";


    /**
     * 根据搜索条件查询客户对账单
     */
    public static String getCustomerStatementOrderBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementOrderBySearchKey?serviceSpaceId=";
    /**
     * 服务评价绩效饼状图统计信息
     */
    public static String getPerformancePieByServiceEvaluateUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformancePieByServiceEvaluate?serviceSpaceId=";
    /**收藏课程*/
    public static String collectCourseUrl ="http://backend.vendor.example/api/v504/Training/CollectCourse";
    /**团队调拨单pdf*/
    public static String getTeamDispatchPdfUrl ="http://backend.vendor.example/api/v504/Project/GetTeamDispatchPdf?serviceSpaceId=";
    /**
     * 获取采购计划列表
     */
    public static String getAccessoryPurchasePlansUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetPlans?serviceSpaceId=";
    /**
     * 获取采购计划列表（按组织）
     */
    public static String getAccessoryPurchasePlansByOrganizationUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetPlans?organizationId=";
    /**
     * 获取客户项目过滤信息
     */
    public static String getCustomerProjectFilterUrl ="http://backend.vendor.example/api/v504/customer/GetCustomerProjectFilter?serviceNetworkId=";

    /**
     * 创建开票申请
     */
    public static String createReceivablesBillUrl ="http://backend.vendor.example/api/v504/Customer/CreateReceivablesBill";
    /**
     * 根据工单Id获取故障分析
     */
    public static String getFaultAnalysisByWorkOrderIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetFaultAnalysisByWorkOrderId?workOrderId=";
    /**
     * 获取异常反馈详情
     */
    public static String getReportExceptionInfoUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetReportExceptionInfo?workOrderId=";
    /**
     * 服务分类
     */
    public static String getServiceCategorysUrl ="http://backend.vendor.example/api/v504/WorkOrder/ServiceCategorys?serviceSpaceId=";
    /**
     * 获取出货信息的过滤信息
     */
    public static String getSaledDistFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledDistFilter?serviceSpaceId=";
    /**
     * 获取人员产品归还
     */
    public static String getStaffProductBackUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffProductBack?serviceSpaceId=";
    /**
     * 获取供应商
     */
    public static String getSupplierUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetSupplier?serviceSpaceId=";
    /**
     * 获取公司信息
     */
    public static String getEnterpriseUrl ="http://backend.vendor.example/api/v504/Organization/GetEnterprise?userID=";

    /**
     * 获取客户订单编辑回显数据
     */
    public static String getEditCustomerByCustomerOrderIdUrl ="http://backend.vendor.example/api/v504/CustomerService/GetEditCustomerByCustomerOrderId?orderId=";
    /**
     * 注销账户
     */
    public static String cancelAccountUrl ="http://backend.vendor.example/api/v504/Account/CancelAccount";
    /**
     * 根据搜索条件查询客户对账汇总
     */
    public static String getCustomerStatementBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementBySearchKey?serviceSpaceId=";
    /**
     * 根据搜索条件查询客户对账汇总（按用户）
     */
    public static String getCustomerStatementBySearchKeyByUserUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementBySearchKey?userId=";

    /**
     * 服务评价绩效表格统计信息
     */
    public static String getPerformanceTableByServiceEvaluateUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetPerformanceTableByServiceEvaluate?serviceSpaceId=";
    /**删除课程评论*/
    public static String deleteCourseCommentUrl ="http://backend.vendor.example/api/v504/Training/DeleteCourseComment";
    /**
     * 获取项目过程
     */
    public static String getProcessUrl ="http://backend.vendor.example/api/v504/Project/GetProcess?serviceSpaceId=";
    /**
     * 获取采购计划详情
     */
    public static String getAccessoryPurchasePlanUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetPlan?serviceSpaceId=";
    /**
     * 根据项目id获取客户项目详情
     */
    public static String getCustomerProjectDetailUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProjectDetail?projectId=";
    /**
     * 获取收款计划过滤条件
     */
    public static String getReceivablesPlanFilterUrl ="http://backend.vendor.example/api/v504/Customer/GetReceivablesPlanFilter?serviceNetworkId=";
    /**
     * 获取配件签到和服务日志
     */
    public static String getComponentsSignsAndServiceLogsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetComponentsSignsAndServiceLogs?workOrderId=";
    /**
     * 异常反馈
     */
    public static String reportExceptionUrl ="http://backend.vendor.example/api/v504/WorkOrder/ReportException";
    /**
     * 获取评价信息
     */
    public static String getEvaluationUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetEvaluation?workOrderId=";
    /**
     * 获取调拨单详情
     */
    public static String getOrderDistUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrderDist?id=";
    /**
     * 获取人员产品使用
     */
    public static String getStaffProductUseUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffProductUse?serviceSpaceId=";
    /**
     * 创建供应商页面数据
     */
    public static String getCreateSupplierUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetCreateSupplier?serviceSpaceId=";
    /**
     * 修改服务空间信息
     */
    public static String editServiceSpaceUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/EditServiceSpace";
    /**
     * 取消客户订单
     */
    public static String cancelCustomerOrderUrl ="http://backend.vendor.example/api/v504/CustomerService/CancelCustomerOrder";
    /**
     * 获取用户详情
     */
    public static String getUserUrl ="http://backend.vendor.example/api/v504/Account/GetUser?userID=";
    /**
     * 根据搜索条件查询已对账客户
     */
    public static String getCustomerStatementedBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementedBySearchKey?serviceSpaceId=";
    /**
     * 根据搜索条件查询已对账客户（按用户）
     */
    public static String getCustomerStatementedBySearchKeyByUserUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementedBySearchKey?userId=";
    /**
     * 获取配件卡片
     */
    public static String getAccessoryCardUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetAccessoryCard?serviceSpaceId=";
    /**添加课程评论*/
    public static String addCourseCommentUrl ="http://backend.vendor.example/api/v504/Training/AddCourseComment";
    /**
     * 获取项目角色列表
     */
    public static String getRolesUrl ="http://backend.vendor.example/api/v504/Project/GetRoles?serviceSpaceId=";
    /**
     * 获取采购计划的编辑详情
     */
    public static String getEditAccessoryPurchasePlanUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetEditPlan?serviceSpaceId=";
    /**
     * 根据ID获取客户项目
     */
    public static String getCustomerProjectUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProject?projectId=";
    /**
     * 根据搜索获取收款计划
     */
    public static String getReceivablesPlanBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetReceivablesPlanBySearchKey";
    /**
     * 根据过程Id获取服务报价单
     */
    public static String getServiceQuotationByProcessIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetServiceQuotationByProcessId?workOrderId=";
    /**
     * 获取异常处理信息
     */
    public static String getHandlingExceptionUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetHandlingException?workOrderId=";
    /**
     * 根据工单Id获取服务报价单
     */
    public static String getServiceQuotationByWorkOrderIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetServiceQuotationByWorkOrderId?workOrderId=";
    /**
     * 获取出货单详情
     */
    public static String getSaledDistUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledDist?id=";
    /**
     * 获取人员使用
     */
    public static String getStaffUseUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffUse?serviceSpaceId=";
    /**
     * 获取网点过滤信息
     */
    public static String getServiceNetworkFilterUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetServiceNetworkFilter?serviceSpaceId=";
    /**
     * 修改服务空间信息
     */
    public static String editOrganizationServiceSpaceUrl ="http://backend.vendor.example/api/v504/Organization/EditServiceSpace";
    /**
     * 作废发票
     */
    public static String cancelInvoiceUrl ="http://backend.vendor.example/api/v504/CustomerService/CancelInvoice";
    /**
     * 检验账户是否安全
     */
    public static String checkAccountSecureUrl ="http://backend.vendor.example/api/v504/Account/CheckAccountSecure?userId=";
    /**
     * 根据Id获取对账单
     */
    public static String getStatementByIdUrl ="http://backend.vendor.example/api/v504/Statement/GetStatementById?id=";
    /**
     * 获取配件柱状图
     */
    public static String getAccessoryBarUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetAccessoryBar?serviceSpaceId=";
    /**我的考试*/
    public static String getMyExamListUrl ="http://backend.vendor.example/api/v504/Training/GetMyExamList?serviceSpaceId=";
    /**
     * 获取项目列表
     */
    public static String getProjectListUrl ="http://backend.vendor.example/api/v504/Project/GetProjectList?serviceSpaceId=";
    /**
     * 获取最近一次的采购计划
     */
    public static String getLastAccessoryPurchasePlanUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetLastPlan?serviceSpaceId=";
    /**
     * 获取客户项目文件
     */
    public static String getCustomerProjectFileUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProjectFile?projectId=";
    /**
     * 获取回款记录
     */
    public static String getReceivablesBillListUrl ="http://backend.vendor.example/api/v504/Customer/GetReceivablesBillList?receivablesplanid=";
    /**
     * 根据工单Id获取质检信息
     */
    public static String getQualityCheckInfoByWorkOrderIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetQualityCheckInfoByWorkOrderId?workOrderId=";
    /**
     * 获取上门服务信息
     */
    public static String getAcceptUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetAccept?workOrderId=";
    /**
     * 获取结算工单
     */
    public static String getStatementOrderUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetStatementOrder?workOrderId=";
    /**
     * 通过调拨单Id获得出库信息列表
     */
    public static String getOrderExportUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrderExport?distID=";
    /**
     * 获取发货单列表
     */
    public static String getStockOrdersUrl ="http://backend.vendor.example/api/v504/Accessory/GetStockOrders";
    /**
     * 获取供应商过滤条件
     */
    public static String getSupplierFilterUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetSupplierFilter?serviceSpaceId=";
    /**
     * 编辑公司信息
     */
    public static String editEnterpriseUrl ="http://backend.vendor.example/api/v504/Organization/EditEnterprise";
    /**
     * 签收订单
     */
    public static String signCustomerOrderUrl ="http://backend.vendor.example/api/v504/CustomerService/SignCustomerOrder";
    /**
     * 立项管理权限点
     */
    public static String getProjectManagePermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetProjectManagePermissions?serviceSpaceId=";
    /**
     * 获取结算单
     */
    public static String getStatementUrl ="http://backend.vendor.example/api/v504/Statement/GetStatement?workOrderId=";
    /**
     * 获取配件表格
     */
    public static String getAccessoryTableUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetAccessoryTable?serviceSpaceId=";
    /**我的考试筛选*/
    public static String getMyExamFilterUrl ="http://backend.vendor.example/api/v504/Training/GetMyExamFilter?serviceSpaceId=";
    /**
     * 根据项目获取项目团队
     */
    public static String getProjectTeamByProjectUrl ="http://backend.vendor.example/api/v504/Project/GetProjectTeamByProject?serviceSpaceId=";
    /**
     * 获取采购计划的清单
     */
    public static String getAccessoryPurchasePlanBomsUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetPlanBoms?serviceSpaceId=";

    /**
     * 获取客户附件
     */
    public static String getCustomerFileUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerFile?serviceSpaceId=";

    /**
     * 删除开票申请
     */
    public static String deleteReceivablesBillUrl ="http://backend.vendor.example/api/v504/Customer/DeleteReceivablesBill";

    /**
     * 根据过程Id获取费用审核
     */
    public static String getCostApprovalByProcessIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetCostApprovalByProcessId?workOrderId=";
    /**
     * 获取取消单
     */
    public static String getCancelUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetCancel?workOrderId=";
    /**
     * 客户评价
     */
    public static String evaluationsUrl ="http://backend.vendor.example/api/v504/WorkOrder/Evalutions?serviceSpaceId=";
    /**
     * 获取入库信息
     */
    public static String getSaledEnterUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledEnter?distID=";
    /**
     * 获取人员归还
     */
    public static String getStaffBackUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffBack?serviceSpaceId=";

    /**
     * 创建邀请码
     */
    public static String createInvitedUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/CreateInvited";
    /**
     * 获取常用应用列表
     */
    public static String getCommonApplicationsUrl ="http://backend.vendor.example/api/v504/Personalization/GetCommonApplications?serviceSpaceId=";

    /**
     * 获取开发票信息
     */
    public static String getIssueInvoiceUrl ="http://backend.vendor.example/api/v504/CustomerService/GetIssueInvoice?orderId=";

    /**
     * 获取配件计划权限点
     */
    public static String getAccessoryPlanPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetAccessoryPlanPermissions?serviceSpaceId=";

    /**
     * 生成客户对账汇总单
     */
    public static String customerStatementUrl ="http://backend.vendor.example/api/v504/Statement/CustomerStatement";
    /**
     * 客户对账卡片统计信息
     */
    public static String getStatementCardByCustomerUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementCardByCustomer?serviceSpaceId=";
    /**
     * 获取考试
     */
    public static String getExamUrl ="http://backend.vendor.example/api/v504/Training/GetExam?serviceSpaceId=";
    /**
     * 根据搜索获取合同相关人
     */
    public static String getContractPersonBySearchKeyUrl ="http://backend.vendor.example/api/v504/Project/GetContractPersonBySearchKey?serviceSpaceId=";
    /**
     * 获取采购计划进度
     */
    public static String getAccessoryPurchaseProcessUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetProcess?serviceSpaceId=";
    /**
     * 创建客户项目
     */
    public static String createCustomerProjectUrl ="http://backend.vendor.example/api/v504/Customer/CreateCustomerProject";
    /**
     * 根据ID获取收款计划*/
    public static String getReceivablesPlanUrl ="http://backend.vendor.example/api/v504/Customer/GetReceivablesPlan?receivablesPlanId=";
    /**
     * 根据过程Id获取寄回配件
     */
    public static String getDeliveredGoodsByProcessIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetDeliveredGoodsByProcessId?workOrderId=";
    /**
     * 获取评论
     */
    public static String getCommentUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetComment?workOrderId=";
    /**
     * 获取员工对账工单
     */
    public static String getStaffStatementOrdersUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetStaffStatementOrders?serviceSpaceId=";
    /**
     * 按类型获取用户产品信息
     */
    public static String getProductsByUserIdTypeUrl ="http://backend.vendor.example/api/v504/Accessory/GetProductsByUserId?type=";
    /**
     * 获取人员领用
     */
    public static String getStaffPickingUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffPicking?serviceSpaceId=";
    /**
     * 新建服务网点
     */
    public static String createServiceNetworkUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/CreateServiceNetwork";
    /**
     * 获取表格设置
     */
    public static String getTableSettingUrl ="http://backend.vendor.example/api/v504/Personalization/GetTableSetting?serviceSpaceId=";

    /**
     * 获取发票详情
     */
    public static String getCustomerOrderInvoiceDetailUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerOrderInvoiceDetail?orderId=";
    /**
     * 获取质保相关权限点
     */
    public static String getQualitySecurityPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetQualitySecurityPermissions?serviceSpaceId=";
    /**
     * 修改结算单的付款状态
     */
    public static String trueStatementPayUrl ="http://backend.vendor.example/api/v504/Statement/TrueStatementPay";
    /**
     * 客户对账折线图
     */
    public static String getStatementLineByCustomerUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementLineByCustomer?serviceSpaceId=";
    /**
     * 获取考试结果
     */
    public static String getExamResultUrl ="http://backend.vendor.example/api/v504/Training/GetExamResult?serviceSpaceId=";
    /**
     * 获取合同相关人
     */
    public static String getContractPersonUrl ="http://backend.vendor.example/api/v504/Project/GetContractPerson?serviceSpaceId=";
    /**
     * 获取采购计划的过滤信息
     */
    public static String getAccessoryPurchasePlanFilterUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetPlanFilter?serviceSpaceId=";
    /**
     * 获取采购计划的过滤信息（按组织）
     */
    public static String getAccessoryPurchasePlanFilterByOrganizationUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/GetPlanFilter?organizationId=";
    /**
     * 编辑客户项目
     */
    public static String editCustomerProjectUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerProject";
    /**
     * 删除收款计划
     */
    public static String deleteReceivablesPlanUrl ="http://backend.vendor.example/api/v504/Customer/DeleteReceivablesPlan";
    /**
     * 根据过程Id获取回访
     */
    public static String getReturnVisitByProcessIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetReturnVisitByProcessId?workOrderId=";
    /**
     * 根据搜索获取指派人员
     */
    public static String getDispatchPersonBySearchKeyUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetDispatchPersonBySearchKey?workOrderId=";
    /**
     * 获取员工对账工单金额
     */
    public static String getStaffStatementOrderAmountUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetStaffStatementOrderAmount";
    /**
     * 根据用户ID获取产品仓库信息
     */
    public static String getProductsByUserIdUrl ="http://backend.vendor.example/api/v504/Accessory/GetProductsByUserId?";
    /**
     * 获取人员退还
     */
    public static String getStaffRefundUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffRefund?serviceSpaceId=";
    /**
     * 创建供应商
     */
    public static String createSupplierUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/CreateSupplier";
    /**
     * 设置表格字段
     */
    public static String setTableSettingUrl ="http://backend.vendor.example/api/v504/Personalization/SetTableSetting";
    /**
     * 创建客户订单
     */
    public static String createCustomerOrderUrl ="http://backend.vendor.example/api/v504/CustomerService/CreateCustomerOrder";
    /**
     * 获取成本权限点
     */
    public static String getCostPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetCostPermissions?serviceSpaceId=";
    /**
     * 获取客户对账汇总单过滤信息
     */
    public static String getCustomerStatementOrderFilterUrl ="http://backend.vendor.example/api/v504/Statement/GetCustomerStatementOrderFilter?serviceSpaceId=";
    /**
     * 客户对账饼状图
     */
    public static String getStatementPieByCustomerUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementPieByCustomer?serviceSpaceId=";
    /**
     * 保存考试题目
     */
    public static String saveExamSubjectUrl ="http://backend.vendor.example/api/v504/Training/SaveExamSubject";
    /**
     * 同意加入项目
     */
    public static String agreeJoinProjectUrl ="http://backend.vendor.example/api/v504/Project/AgreeJoinProject";
    /**
     * 删除采购计划*/
    public static String deleteAccessoryPurchasePlanUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/DelPlan";
    /**编辑客户项目附件*/
    public static String editCustomerProjectFileUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerProjectFile";
    /**
     * 删除服务计划
     */
    public static String deleteServicePlanUrl ="http://backend.vendor.example/api/v504/Customer/DeleteServicePlan";
    /**
     * 根据工单Id获取物料分配信息
     */
    public static String getAllocationByWorkOrderIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetAllocationByWorkOrderId?workOrderId=";
    /**
     * 处理异常
     */
    public static String handlingExceptionUrl ="http://backend.vendor.example/api/v504/WorkOrder/HandlingException";
    /**
     * 获取编辑工单字段
     */
    public static String getEditWorkOrderFieldsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetEditWorkOrderFildes?userId=";
    /**
     * 获取入库过滤条件
     */
    public static String getEnterStockFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetEnterStockFilter?serviceSpaceId=";
    /**
     * 根据用户权限获取配件仓库信息
     */
    public static String getAccessoriesByUserIdWithSpaceUrl ="http://backend.vendor.example/api/v504/Accessory/GetAccessoriesByUserId?serviceSpaceId=";
    /**
     * 编辑供应商
     */
    public static String editSupplierUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/EditSupplier";
    /**
     * 修改员工工作状态
     */
    public static String setWorkingStateUrl ="http://backend.vendor.example/api/v504/Personalization/SetWorkingState";
    /**
     * 开具发票
     */
    public static String issueInvoiceUrl ="http://backend.vendor.example/api/v504/CustomerService/IssueInvoice";
    /**
     * 获取工时权限点
     */
    public static String getWorkHourPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetWorkHourPermissions?serviceSpaceId=";
    /**
     * 根据id获取网点对账汇总单
     */
    public static String getNetWorkStatementOrderByIdUrl ="http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementOrderById?serviceSpaceId=";
    /**
     * 客户对账柱状图
     */
    public static String getStatementBarByCustomerUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementBarByCustomer?serviceSpaceId=";
    /**
     * 保存考试结果
     */
    public static String saveExamUrl ="http://backend.vendor.example/api/v504/Training/SaveExam";
    /**
     * 设置项目角色
     */
    public static String setProjectRoleUrl ="http://backend.vendor.example/api/v504/Project/SetProjectRole";
    /**
     * 审核采购计划
     */
    public static String auditAccessoryPurchasePlanUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/AuditPlan";
    /**
     * 获取客户项目字段
     */
    public static String getEditCustomerProjectFieldsUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProjectFildes?serviceSpaceId=";
    /**
     * 删除服务提醒
     */
    public static String deleteServiceReminderUrl ="http://backend.vendor.example/api/v504/Customer/DeleteServiceReminder";
    /**
     * 获取用户工单统计
     */
    public static String getWorkOrderStaticByUserIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderStaticByUserId?serviceSpaceId=";
    /**
     * 获取寄回配件
     */
    public static String getDeliveredGoodsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetDeliveredGoods?workOrderId=";
    /**
     * 获取拷贝工单字段
     */
    public static String getCopyWorkOrderFieldsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetCopyWorkOrderFildes?userId=";
    /**
     * 获取出库过滤条件
     */
    public static String getExportStockFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetExportStockFilter?serviceSpaceId=";
    /**
     * 根据服务空间获取网点集合
     */
    public static String getAccessoryServiceNetworksUrl ="http://backend.vendor.example/api/v504/Accessory/GetServiceNetworks?";
    /**
     * 修改网点
     */
    public static String editServiceNetworkUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/EditServiceNetwork";
    /**
     * 修改接收推送状态
     */
    public static String updateReceivePushUrl ="http://backend.vendor.example/api/v504/Personalization/UpdateReceivePush";
    /**
     * 获取默认发票抬头
     */
    public static String getInvoiceTitleUrl ="http://backend.vendor.example/api/v504/CustomerService/GetInvoiceTitle?serviceSpaceId=";
    /**
     * 获取注册信息
     */
    public static String getRegisterUrl ="http://backend.vendor.example/api/v504/Account/GetRegister";
    /**
     * 根据id获取员工对账汇总单
     */
    public static String getStaffStatementOrderByIdUrl ="http://backend.vendor.example/api/v504/Statement/GetStaffStatementOrderById?serviceSpaceId=";
    /**
     * 网点对账卡片统计信息
     */
    public static String getStatementCardByNetWorkUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementCardByNetWork?serviceSpaceId=";
    /**
     * 加入考试
     */
    public static String joinExamUrl ="http://backend.vendor.example/api/v504/Training/JoinExam";
    /**设置项目团队*/
    public static String setProjectTeamUrl ="http://backend.vendor.example/api/v504/Project/SetProjectTeam";
    /**
     * 创建采购计划
     */
    public static String createAccessoryPurchasePlanUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/CreatePlan";
    /**
     * 获取编辑客户项目字段
     */
    public static String getEditCustomerProjectFieldsByServiceSpaceUrl ="http://backend.vendor.example/api/v504/Customer/GetEditCustomerProjectFildes?serviceSpaceId=";
    /**
     * 删除客户产品鉴权码绑定
     */
    public static String deleteRelationCustomerProductQRCodeUrl ="http://backend.vendor.example/api/v504/Customer/DeleteRelationCustomerProductQRCode";
    /**
     * 根据用户获取工单列表
     */
    public static String getWorkOrderListByUserIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderListByByUserId?serviceSpaceId=";
    /**
     * 获取服务人员
     */
    public static String getServicePersonsByWorkOrderUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetServicePersons?";
    /**
     * 创建工单
     */
    public static String createWorkOrderUrl ="http://backend.vendor.example/api/v504/WorkOrder/CreateWorkOrder";
    /**
     * 获取出库明细过滤信息
     */
    public static String getExportStockDetailFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetExportStockDetailFilter";
    /**
     * 获取用户产品信息*/
    public static String getProductsByUserIdPlainUrl ="http://backend.vendor.example/api/v504/Accessory/GetProductsByUserId";

    /**
     * 获取网点详情
     */
    public static String getServiceNetworkUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetServiceNetwork?serviceSpaceId=";
    /**
     * 获取工单预警类型
     */
    public static String getWorkOrderReminderTypeUrl ="http://backend.vendor.example/api/v504/Personalization/GetWorkOrderReminderType?userId=";
    /**
     * 根据过滤条件查询客户订单
     */
    public static String getCustomerOrderBySearchKeyUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerOrderBySearchKey?serviceSpaceId=";
    /**
     * 获取人员证书相关权限点
     */
    public static String getStaffCertificatePermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetStaffCertificatePermissions?serviceSpaceId=";
    /**
     * 获取对账网点列表
     */
    public static String getStatementServiceNetworksUrl ="http://backend.vendor.example/api/v504/Statement/GetServiceNetworks?serviceSpaceId=";
    /**
     * 网点对账饼状图
     */
    public static String getStatementPieByNetWorkUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementPieByNetWork?serviceSpaceId=";
    /**
     * 获取我的培训列表
     */
    public static String getMyTrainingListUrl ="http://backend.vendor.example/api/v504/Training/GetMyTrainingList?serviceSpaceId=";
    /**删除项目成员*/
    public static String deleteProjectMemberUrl ="http://backend.vendor.example/api/v504/Project/DeleteProjectMember";
    /**
     * 编辑采购计划
     */
    public static String editAccessoryPurchasePlanUrl ="http://backend.vendor.example/api/v504/AccessoryPurchase/EditPlan";
    /**获取客户产品过滤信息*/
    public static String getCustomerProductFilterUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductFilter?serviceNetworkId=";
    /**
     * 撤回客户产品鉴权码绑定
     */
    public static String cancelRelationCustomerProductQRCodeUrl ="http://backend.vendor.example/api/v504/Customer/CancleRelationCustomerProductQRCode";
    /**
     * 重新指派
     */
    public static String reAssignedUrl ="http://backend.vendor.example/api/v504/WorkOrder/ReAssigned";
    /**
     * 获取指派人员列表
     */
    public static String getDispatchPersonListUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetDispatchPersonList";
    /**
     * 拷贝工单
     */
    public static String copyWorkOrderUrl ="http://backend.vendor.example/api/v504/WorkOrder/CopyWorkOrder";
    /**
     * 根据过滤条件查询出库明细
     */
    public static String getExportStockDetailBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetExportStockDetailBySearchKey";
    /**
     * 获取用户配件信息
     */
    public static String getAccessoriesByUserIdUrl ="http://backend.vendor.example/api/v504/Accessory/GetAccessoriesByUserId";
    /**
     * 获取网点列表
     */
    public static String getOrganizationServiceNetworksUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetServiceNetworks?serviceSpaceId=";
    /**
     * 获取员工轨迹状态
     */
    public static String getTrackStateUrl ="http://backend.vendor.example/api/v504/Personalization/GetTrackState?userId=";
    /**
     * 处理销售单
     */
    public static String handlingSaledUrl ="http://backend.vendor.example/api/v504/CustomerService/HandlingSaled";
    /**
     * 公告通知列表
     */
    public static String getNoticeListUrl ="http://backend.vendor.example/api/v504/Content/NoticeList?id=";
    /**
     * 根据过滤条件查询对账网点
     */
    public static String getNetWorkStatementNetWorkBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementNetWorkBySearchKey?serviceSpaceId=";
    /**
     * 网点对账柱状图
     */
    public static String getStatementBarByNetWorkUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementBarByNetWork?serviceSpaceId=";
    /**
     * 获取我的培训过滤条件
     */
    public static String getMyTrainingFilterUrl ="http://backend.vendor.example/api/v504/Training/GetMyTrainingFilter?serviceSpaceId=";
    /**
     * 删除项目
     */
    public static String deleteProjectUrl ="http://backend.vendor.example/api/v504/Project/Delete";
    /**
     * 获取质保单列表
     */
    public static String getQualitySecuritysUrl ="http://backend.vendor.example/api/v504/QualitySecurity/GetQualitySecuritys?serviceSpaceId=";
    /**
     * 删除客户产品文件
     */
    public static String deleteCustomerProductFileUrl ="http://backend.vendor.example/api/v504/Customer/DelCustomerProductFile";
    /**
     * 绑定客户产品与鉴权码
     */
    public static String relationCustomerProductQRCodeUrl ="http://backend.vendor.example/api/v504/Customer/RelationCustomerProductQRCode";
    /**
     * 获取工单报告
     */
    public static String getReportUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetReport?workOrderId=";
    /**
     * 获取指派人员地图列表
     */
    public static String getDispatchPersonMapListUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetDispatchPersonMapList";
    /**
     * 编辑工单
     */
    public static String editWorkOrderUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditWorkOrder";
    /**
     * 获取调拨库存过滤信息
     */
    public static String getAllocateStockFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocateStockFilter?serviceSpaceId=";
    /**
     * 获取仓库列表
     */
    public static String getWarehousesUrl ="http://backend.vendor.example/api/v504/Accessory/GetWarehouses";
    /**
     * 删除网点
     */
    public static String deleteServiceNetworkUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/DeleteServiceNetwork";
    /**
     * 获取员工工作状态
     */
    public static String getWorkingStateUrl ="http://backend.vendor.example/api/v504/Personalization/GetWorkingState?userId=";
    /**
     * 获取处理单
     */
    public static String getHandlingSaledUrl ="http://backend.vendor.example/api/v504/CustomerService/GetHandlingSaled?serviceSpaceId=";
    /**
     * 获取空间消息
     */
    public static String getSpaceMessageUrl ="http://backend.vendor.example/api/v504/Content/GetSpaceMessage?userId=";
    /**
     * 根据过滤条件查询网点对账汇总单
     */
    public static String getNetWorkStatementBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementBySearchKey?serviceSpaceId=";
    /**
     * 员工对账卡片统计信息
     */
    public static String getStatementCardByStaffUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementCardByStaff?serviceSpaceId=";
    /**
     * 获取我的培训
     */
    public static String getMyTrainingUrl ="http://backend.vendor.example/api/v504/Training/GetMyTraining?serviceSpaceId=";
    /**
     * 创建项目完工
     */
    public static String createProjectFinishedUrl ="http://backend.vendor.example/api/v504/Project/CreateProjectFinished";
    /**
     * 获取质保单过滤条件
     */
    public static String getQualitySecurityFilterUrl ="http://backend.vendor.example/api/v504/QualitySecurity/GetQualitySecurityFilter?serviceSpaceId=";
    /**
     * 终止服务计划
     */
    public static String stopServicePlanUrl ="http://backend.vendor.example/api/v504/Customer/StopServicePlan";
    /**
     * 暂存服务报告
     */
    public static String tempStorageReportUrl ="http://backend.vendor.example/api/v504/WorkOrder/TempStorageReport";
    /**
     * 获取指派人员过滤信息
     */
    public static String getDispatchPersonFilterUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetDispatchPersonFilter";
    /**
     * 获取费用项信息
     */
    public static String getFeeItemsByKeyUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetFeeItemsByKey";
    /**
     * 获取调拨库存明细过滤信息
     */
    public static String getAllocateStockDetailFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocateStockDetailFilter";
    /**
     * 获取库存操作
     */
    public static String getStockActionUrl ="http://backend.vendor.example/api/v504/Accessory/GetStockAcition?serviceSpaceId=";
    /**
     * 删除供应商
     */
    public static String deleteSupplierUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/DeleteSupplier";
    /**
     * 设置常用应用列表
     */
    public static String setCommonApplicationsUrl ="http://backend.vendor.example/api/v504/Personalization/SetCommonApplications";
    /**
     * 处理退货
     */
    public static String refundSaledUrl ="http://backend.vendor.example/api/v504/CustomerService/RefundSaled";
    /**
     * 获取公告分类
     */
    public static String getBulletinCategorysUrl ="http://backend.vendor.example/api/v504/Bulletin/GetBulletinCategorys";
    /**
     * 根据过滤条件查询网点对账单
     */
    public static String getNetWorkStatementOrderBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementOrderBySearchKey?serviceSpaceId=";
    /**
     * 员工对账饼状图
     */
    public static String getStatementPieByStaffUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementPieByStaff?serviceSpaceId=";

    /**
     * 获取相关培训
     */
    public static String getAboutTrainingListUrl ="http://backend.vendor.example/api/v504/Training/GetAboutTrainingList?serviceSpaceId=";
    /**
     * 编辑项目
     */
    public static String editProjectUrl ="http://backend.vendor.example/api/v504/Project/Edit";
    /**
     * 获取质保单信息
     */
    public static String getQualitySecurityUrl ="http://backend.vendor.example/api/v504/QualitySecurity/GetQualitySecurity?serviceSpaceId=";
    /**
     * 获取客户列表
     */
    public static String getCustomersUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomers?serviceSpaceId=";
    /**
     * 删除客户产品内部流程
     */
    public static String deleteCustomerProductProcessUrl ="http://backend.vendor.example/api/v504/Customer/DeleteCustomerProductProcess";
    /**
     * 启用服务计划
     */
    public static String startUpServicePlanUrl ="http://backend.vendor.example/api/v504/Customer/StartUpServicePlan";
    /**
     * 报告
     */
    public static String reportUrl ="http://backend.vendor.example/api/v504/WorkOrder/Report";
    /**
     * 提交预约信息
     */
    public static String subscribeUrl ="http://backend.vendor.example/api/v504/WorkOrder/Subscribe";
    /**
     * 获取人员配件
     */
    public static String getStaffAccessoriesByKeyUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetStaffAccessoriesByKey";
    /**
     * 根据过滤条件查询调拨库存明细
     */
    public static String getAllocateStockDetailBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocatestockStockDetailBySearchKey";
    /**
     * 创建发货信息
     */
    public static String createStockOrderUrl ="http://backend.vendor.example/api/v504/Accessory/CreateStockOrder";
    /**
     * 移除网点
     */
    public static String removeServiceNetworkUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/RemoveServiceNetwork";
    /**
     * 获取员工接收推送状态
     */
    public static String getReceivePushStateUrl ="http://backend.vendor.example/api/v504/Personalization/ReceivePushState?userId=";
    /**
     * 审核销售单
     */
    public static String auditSaledUrl ="http://backend.vendor.example/api/v504/CustomerService/AuditSaled";
    /**
     * 根据搜索分页获取公告信息
     */
    public static String getBulletinsBySearchKeyUrl ="http://backend.vendor.example/api/v504/Bulletin/GetBulletinsBySearchKey";
    /**
     * 添加网点结算单日志
     */
    public static String createNetworkStatementLogUrl ="http://backend.vendor.example/api/v504/Statement/CreateNetworkStatementLog";
    /**
     * 员工对账柱状图
     */
    public static String getStatementBarByStaffUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetStatementBarByStaff?serviceSpaceId=";
    /**
     * 获取培训阶段列表
     */
    public static String getTrainingPhaseListUrl ="http://backend.vendor.example/api/v504/Training/GetTrainingPhaseList?serviceSpaceId=";
    /**
     * 创建项目
     */
    public static String createProjectUrl ="http://backend.vendor.example/api/v504/Project/Create";
    /**
     * 获取质保单整改信息
     */
    public static String getQualitySecurityRectifyUrl ="http://backend.vendor.example/api/v504/QualitySecurity/GetQualitySecurityRectify?serviceSpaceId=";
    /**
     * 根据关键字搜索客户
     */
    public static String getCustomersBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomersBySearchKey?";
    /**获取客户产品详情*/
    public static String getCustomerProductDetailUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductDetail?productId=";
    /**
     * 根据服务提醒ID创建工单
     */
    public static String createWorkOrderByServiceReminderIdUrl ="http://backend.vendor.example/api/v504/Customer/CreateWorkOrderByServiceReminderId";
    /**
     * 编辑报告
     */
    public static String editReportUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditReport";
    /**
     * 编辑预约信息
     */
    public static String editSubscribeUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditSubscribe";
    /**获取网点寄回配件*/
    public static String getNetDeliveredGoodsByWorkOrderIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetNetDeliveredGoodsByWorkOrderId?workOrderId=";
    /**
     * 获取发货单过滤信息
     */
    public static String getStockOrdersFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetStockOrdersFilter?serviceSpaceId=";
    /**
     * 获取分类和配件列表
     */
    public static String getCategoryAndAccessoryListUrl ="http://backend.vendor.example/api/v504/Accessory/GetCategoryAndAccessoryList?serviceSpaceId=";
    /**
     * 修改供应商状态
     */
    public static String switchSupplierStateUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/SwitchSupplierState";
    /**
     * 获取版本标识和日志标识
     */
    public static String getVersionAndLogReminderUrl ="http://backend.vendor.example/api/v504/Personalization/GetVersionAndLogReminder?serviceSpaceId=";
    /**
     * 创建销售单
     */
    public static String createSaledUrl ="http://backend.vendor.example/api/v504/CustomerService/CreateSaled";

    /**
     * 获取知识库文档列表
     */
    public static String getKnowledgesListUrl ="http://backend.vendor.example/api/v504/Knowledge/GetKnowlegdes";
    /**
     * 结算单付款
     */
    public static String statementPayUrl ="http://backend.vendor.example/api/v504/Statement/StatementPay";

    /**
     * 客户统计卡片
     */
    public static String getCustomerCardUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetCustomerCard?serviceSpaceId=";
    /**
     * 获取员工证书列表
     */
    public static String getStaffCertificateListUrl ="http://backend.vendor.example/api/v504/Training/GetStaffCertificateList?serviceSpaceId=";
    /**
     * 创建项目成员
     */
    public static String createProjectMemberUrl ="http://backend.vendor.example/api/v504/Project/CreateProjectMember";
    /**
     * 获取创建质保单安全检查字段
     */
    public static String getCreateQualitySecurityCheckUrl ="http://backend.vendor.example/api/v504/QualitySecurity/GetCreateQualitySecurityCheck?serviceSpaceId=";
    /**
     * 获取客户详情
     */
    public static String getCustomerUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomer?customerID=";
    /**
     * 获取编辑客户产品字段
     */
    public static String getEditCustomerProductFieldsUrl ="http://backend.vendor.example/api/v504/Customer/GetEditCustomerProductFildes?serviceSpaceId=";
    /**
     * 根据服务提醒ID获取工单创建字段
     */
    public static String getWorkOrderFieldsByServiceReminderIdUrl ="http://backend.vendor.example/api/v504/Customer/GetWorkOrderFildesByServiceReminderId?userId=";
    /**
     * 受理
     */
    public static String acceptUrl ="http://backend.vendor.example/api/v504/WorkOrder/Accept";
    /**
     * 完成工单
     */
    public static String finishUrl ="http://backend.vendor.example/api/v504/WorkOrder/Finish";
    /**获取客户寄回配件*/
    public static String getCusDeliveredGoodsByWorkOrderIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetCusDeliveredGoodsByWorkOrderId?workOrderId=";
    /**
     * 调拨出库
     */
    public static String orderExportUrl ="http://backend.vendor.example/api/v504/Accessory/OrderExport";
    /**
     * 获取库存分类和配件列表
     */
    public static String getStockCategoryAndAccessoryListUrl = "http://backend.vendor.example/api/v504/Accessory/GetStockCategoryAndAccessoryList?serviceSpaceId=";
    /**
     * 根据搜索获取服务人员
     */
    public static String getServicePersonBySearchKeyUrl = "http://backend.vendor.example/api/v504/OrganizationPerson/GetServicePersonBySearchKey?serviceSpaceId=";
    /**
     * 清除版本标识和日志标识
     */
    public static String clearVersionOrLogReminderUrl = "http://backend.vendor.example/api/v504/Personalization/ClearVersionOrLogReminder";
    /**
     * 获取退货
     */
    public static String getRefundSaledUrl = "http://backend.vendor.example/api/v504/CustomerService/GetRefundSaled?serviceSpaceId=";
    /**
     * 获取知识库文档
     */
    public static String getKnowledgeUrl ="http://backend.vendor.example/api/v504/Knowledge/GetKnowlegde";
    /**
     * 获取结算单付款信息
     */
    public static String getStatementPayUrl ="http://backend.vendor.example/api/v504/Statement/GetStatementPay?workOrderId=";

    /**
     * 获取客户地图
     */
    public static String getCustomerMapUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetCustomerMapUrl?serviceSpaceId=";
    /**
     * 获取证书过滤条件
     */
    public static String getStaffCertificateFilterUrl ="http://backend.vendor.example/api/v504/Training/GetStaffCertificateFilter?serviceSpaceId=";
    /**
     * 编辑项目调拨
     */
    public static String editProjectDispatchUrl ="http://backend.vendor.example/api/v504/Project/EditProjectDispatch";
    /**
     * 获取质保单安全检查单
     */
    public static String getQualitySecurityCheckUrl ="http://backend.vendor.example/api/v504/QualitySecurity/GetQualitySecurityCheck?serviceSpaceId=";
    /**
     * 判断员工是否有权限创建客户
     */
    public static String isCanCreateCustomerUrl ="http://backend.vendor.example/api/v504/Customer/IsCanCreateCustomer?serviceSpaceId=";
    /**
     * 获取客户产品字段
     */
    public static String getCustomerProductFieldsUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductFildes?serviceSpaceId=";
    /**
     * 获取服务提醒过滤条件
     */
    public static String getServiceReminderFilterUrl ="http://backend.vendor.example/api/v504/Customer/GetServiceReminderFilter?serviceNetworkId=";
    /**
     * 编辑受理
     */
    public static String editAcceptUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditAccept";
    /**
     * 取消工单
     */
    public static String cancelWorkOrderUrl ="http://backend.vendor.example/api/v504/WorkOrder/Cancel";
    /**
     * 获取故障类型
     */
    public static String getFaultCategoriesByKeyUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetFaultCategoriesByKey";
    /**
     * 保存入库
     */
    public static String saledEnterUrl ="http://backend.vendor.example/api/v504/Accessory/SaledEnter";
    /**
     * 获取库存分类和产品列表
     */
    public static String getStockCategoryAndProductListUrl = "http://backend.vendor.example/api/v504/Accessory/GetStockCategoryAndProductList?serviceSpaceId=";
    /**
     * 获取编辑服务人员信息
     */
    public static String getEditServicePersonUrl = "http://backend.vendor.example/api/v504/OrganizationPerson/GetEditServicePerson?serviceSpaceId=";
    /**
     * 设置员工轨迹状态
     */
    public static String setTrackStateUrl = "http://backend.vendor.example/api/v504/Personalization/SetTrackState";
    /**
     * 根据过滤条件查询销售单
     */
    public static String getSaledOrderBySearchKeyUrl = "http://backend.vendor.example/api/v504/CustomerService/GetSaledOrderBySearchKey?serviceSpaceId=";
    /**
     * 获取知识库文章详情
     */
    public static String getKnowledgeViewUrl = "http://backend.vendor.example/api/v504/Knowledge/GetKnowlegdeView";
    /**
     * 获取网点结算规则
     */
    public static String getNetWorkStatementRulesUrl = "http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementRules?serviceSpaceId=";
    /**
     * 客户工单折线图
     */
    public static String getCustomerLineUrl = "http://backend.vendor.example/api/v504/StatisticalReport/GetCustomerLine?serviceSpaceId=";
    /**
     * 获取员工证书
     */
    public static String getStaffCertificateUrl = "http://backend.vendor.example/api/v504/Training/GetStaffCertificate?serviceSpaceId=";
    /**
     * 项目调拨
     */
    public static String projectDispatchUrl = "http://backend.vendor.example/api/v504/Project/ProjectDispatch";
    /**
     * 新建安全隐患整改单
     */
    public static String createQualitySecurityRectifyUrl = "http://backend.vendor.example/api/v504/QualitySecurity/CreateQualitySecurityRectify";
    /**
     * 获取客户地图数据
     */
    public static String getMapCustomersUrl = "http://backend.vendor.example/api/v504/Customer/GetMapCustomers?serviceSpaceId=";
    /**
     * 编辑客户产品配件清单
     */
    public static String editCustomerProductBomsUrl = "http://backend.vendor.example/api/v504/Customer/EditCustomerProductBoms";
    /**
     * 获取服务计划过滤条件
     */
    public static String getServicePlanFilterUrl = "http://backend.vendor.example/api/v504/Customer/GetServicePlanFilter?serviceNetworkId=";
    /**
     * 工单审核
     */
    public static String auditWorkOrderUrl = "http://backend.vendor.example/api/v504/WorkOrder/Audit";
    /**
     * 删除评论
     */
    public static String deleteCommentUrl = "http://backend.vendor.example/api/v504/WorkOrder/DeleteComment";
    /**
     * 获取可指派及转单网点列表
     */
    public static String getWorkOrderServiceNetworksUrl = "http://backend.vendor.example/api/v504/WorkOrder/GetServiceNetworks?";
    /**
     * 退货入库
     */
    public static String returnGoodsUrl = "http://backend.vendor.example/api/v504/Accessory/ReturnGoods";
    /**
     * 获取机构分类和配件列表
     */
    public static String getOrgCategoryAndAccessoryListUrl = "http://backend.vendor.example/api/v504/Accessory/GetOrgCategoryAndAccessoryList?serviceSpaceId=";
    /**
     * 获取服务空间内的角色列表
     */
    public static String getRoleListUrl = "http://backend.vendor.example/api/v504/OrganizationPerson/GetRoleList?serviceSpaceId=";
    /**
     * 设置工单预警类型*/
    public static String setWorkOrderReminderTypeUrl = "http://backend.vendor.example/api/v504/Personalization/SetWorkOrderReminderType";
    /**
     * 获取销售单的过滤信息
     */
    public static String getSaledOrderFilterUrl = "http://backend.vendor.example/api/v504/CustomerService/GetSaledOrderFilter?serviceSpaceId=";
    /**
     * 创建/修改知识库文档
     */
    public static String saveStaffKnowledgeUrl = "http://backend.vendor.example/api/v504/Knowledge/SaveStaffKnowledge";
    /**
     * 删除网点对账汇总单
     */
    public static String deleteNetWorkStatementOrderUrl ="http://backend.vendor.example/api/v504/Statement/DeleteNetWorkStatementOrder";
    /**
     * 产品统计表格
     */
    public static String getProductTableUrl = "http://backend.vendor.example/api/v504/StatisticalReport/GetProductTable?serviceSpaceId=";
    /**
     * 获取证书列表*/
    public static String getCertificateListUrl = "http://backend.vendor.example/api/v504/Training/GetCertificateList?serviceSpaceId=";
    /**
     * 项目分批调拨
     */
    public static String projectBatchesDispatchUrl = "http://backend.vendor.example/api/v504/Project/ProjectBatchesDispatch";
    /**
     * 创建质保单安全检查单*/
    public static String createQualitySecurityCheckUrl = "http://backend.vendor.example/api/v504/QualitySecurity/CreateQualitySecurityCheck";
    /**
     * 获取客户产品地图数据
     */
    public static String getMapCustomerProductsUrl = "http://backend.vendor.example/api/v504/Customer/GetMapCustomerProducts?serviceSpaceId=";
    /**
     * 删除客户产品
     */
    public static String deleteCustomerProductUrl = "http://backend.vendor.example/api/v504/Customer/DeleteCustomerProduct";
    /**
     * 获取客户产品鉴权码过滤条件
     */
    public static String getCustomerProductQRCodeFilterUrl = "http://backend.vendor.example/api/v504/Customer/GetCustomerProductQRCodeFilter?serviceNetworkId=";
    /**
     * 退单
     */
    public static String refundUrl = "http://backend.vendor.example/api/v504/WorkOrder/Refund";
    /**
     * 添加评论
     */
    public static String addCommentUrl = "http://backend.vendor.example/api/v504/WorkOrder/AddComment";
    /**
     * 校验扣费项
     */
    public static String checkDeductionFeeItemUrl = "http://backend.vendor.example/api/v504/WorkOrder/CheckDeductionFeeItem";
    /**
     * 获取调拨单过滤信息
     */
    public static String getAllocationFilterUrl = "http://backend.vendor.example/api/v504/Accessory/GetAllocationFilter?";
    /**
     * 根据审核人获取审核单
     */
    public static String getApprovalSheetsByApproverIdUrl = "http://backend.vendor.example/api/v504/Approval/GetApprovalSheetsByApproverID?userId=";
    /**
     * 获取服务空间内的角色
     */
    public static String getRolesByServiceSpaceUrl = "http://backend.vendor.example/api/v504/OrganizationPerson/GetRoles?serviceSpaceId=";
    /**
     * 获取公告通知标识*/
    public static String getNoticeReminderUrl = "http://backend.vendor.example/api/v504/Personalization/GetNoticeReminder?serviceSpaceId=";
    /**
     * 获取创建销售单信息
     */
    public static String getCreateSaledUrl = "http://backend.vendor.example/api/v504/CustomerService/GetCreateSaled?OrderID=";
    /**
     * 获取知识库助手信息
     */
    public static String getAssistantInfoUrl = "http://backend.vendor.example/api/v504/Knowledge/GetAssistantInfo";
    /**
     * 获取网点对账工单过滤信息
     */
    public static String getNetWorkStatementWorkOrderFilterUrl = "http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementWorkOrderFilter?serviceSpaceId=";
    /**
     * 产品统计柱状图
     */
    public static String getProductBarUrl = "http://backend.vendor.example/api/v504/StatisticalReport/GetProductBar?serviceSpaceId=";
    /**
     * 增加证书*/
    public static String addStaffCertificateUrl = "http://backend.vendor.example/api/v504/Training/AddStaffCertificate";
    /**
     * 项目调拨签字
     */
    public static String dispatchSignatureUrl = "http://backend.vendor.example/api/v504/Project/DispatchSignature";
    /**
     * 获取质保单过程
     */
    public static String getQualitySecurityProcessUrl = "http://backend.vendor.example/api/v504/QualitySecurity/GetQualitySecurityProcess?serviceSpaceId=";
    /**
     * 获取客户项目地图数据
     */
    public static String getMapCustomerProjectsUrl = "http://backend.vendor.example/api/v504/Customer/GetMapCustomerProjects?serviceSpaceId=";
    /**
     * 编辑客户产品
     */
    public static String editCustomerProductUrl = "http://backend.vendor.example/api/v504/Customer/EditCustomerProduct";
    /**
     * 创建服务计划
     */
    public static String createServicePlanUrl = "http://backend.vendor.example/api/v504/Customer/CreateServicePlan";
    /**
     * 修改工单结算单的付款状态
     */
    public static String trueStatementPayWorkOrderUrl = "http://backend.vendor.example/api/v504/WorkOrder/TrueStatementPay";
    /**
     * 编辑取消信息
     */
    public static String editCancelUrl = "http://backend.vendor.example/api/v504/WorkOrder/EditCancel";
    /**
     * 转单获取网点*/
    public static String getAssignedServiceNetworkUrl = "http://backend.vendor.example/api/v504/WorkOrder/GetAssignedServiceNetwork?workOrderId=";
    /**
     * 获取调拨单列表
     */
    public static String getAllocationListUrl = "http://backend.vendor.example/api/v504/Accessory/GetAllocationList?";
    /**
     * 根据抄送人获取审核单
     */
    public static String getApprovalSheetsByCcIdUrl = "http://backend.vendor.example/api/v504/Approval/GetApprovalSheetsByCCID?userId=";
    /**
     * 编辑服务人员*/
    public static String editServicePersonUrl = "http://backend.vendor.example/api/v504/OrganizationPerson/EditServicePerson";
    /**
     * 清除公告通知标识*/
    public static String clearNoticeReminderUrl = "http://backend.vendor.example/api/v504/Personalization/ClearNoticeReminder";
    /**
     * 获取销售单的详情*/
    public static String getSaledOrderUrl = "http://backend.vendor.example/api/v504/CustomerService/GetSaledOrder?id=";
    /**
     * 知识库点赞*/
    public static String setThumbsupUrl = "http://backend.vendor.example/api/v504/Knowledge/SetThumbsup";
    /**
     * 获取网点结算单明细过滤信息*/
    public static String getNetWorkStatementDetailedFilterUrl = "http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementDetailedFilter?serviceSpaceId=";
    /**
     * 获取员工排名*/
    public static String getStaffRankUrl = "http://backend.vendor.example/api/v504/StatisticalReport/GetStaffRank?serviceSpaceId=";
    /**
     * 编辑证书*/
    public static String editStaffCertificateUrl = "http://backend.vendor.example/api/v504/Training/EditStaffCertificate";
    /**
     * 根据搜索关键字获取项目任务
     */
    public static String getTaskBySearchKeyUrl = "http://backend.vendor.example/api/v504/ProjectTask/GetTaskBySearchKey?serviceSpaceId=";
    /**
     * 获取质保单编辑信息
     */
    public static String getQualitySecurityEditUrl = "http://backend.vendor.example/api/v504/QualitySecurity/GetQualitySecurityEdit?serviceSpaceId=";
    /**
     * 获取客户过滤信息
     */
    public static String getCustomerFilterUrl = "http://backend.vendor.example/api/v504/Customer/GetCustomerFilter?serviceNetworkId=";
    /**
     * 获取附近的客户产品
     */
    public static String getNearCustomerProductsUrl = "http://backend.vendor.example/api/v504/Customer/GetNearCustomerProducts";
    /**
     * 批量新增鉴权码*/
    public static String batchCreateCustomerProductQRCodeUrl = "http://backend.vendor.example/api/v504/Customer/BatchCreateCustomerProductQRCode";
    /**
     * 获取工单结算单*/
    public static String getWorkOrderStatementUrl = "http://backend.vendor.example/api/v504/WorkOrder/GetStatement?workOrderId=";
    /**
     * 根据关键字条件搜索工单*/
    public static String getWorkOrdersBySearchKeyUrl = "http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrdersBySearchKey";
    /**
     * 保存电子签名*/
    public static String saveSignatureUrl = "http://backend.vendor.example/api/v504/WorkOrder/SaveSignature";
    /**
     * 获取配件调拨明细过滤信息*/
    public static String getAccessoryAllocationDetailFilterUrl = "http://backend.vendor.example/api/v504/Accessory/GetAccessoryAllocationDetailFilter";
    /**
     * 创建审核单
     */
    public static String createApprovalSheetUrl = "http://backend.vendor.example/api/v504/Approval/CreateApprovalSheet";
    /**
     * 创建服务人员*/
    public static String createServicePersonUrl = "http://backend.vendor.example/api/v504/OrganizationPerson/CreateServicePerson";
    /**
     * 获取易问是否开启*/
    public static String getYiWenIsEnableUrl = "http://backend.vendor.example/api/v504/Personalization/GetYiWenIsEnable?serviceSpaceId=";
    /**
     * 获取退货详情*/
    public static String getRefundDetailUrl = "http://backend.vendor.example/api/v504/CustomerService/GetRefundDetail?saledId=";
    /**
     * 获取反馈类型*/
    public static String getFeedbackTypesUrl = "http://backend.vendor.example/api/v504/HelpCenter/GetFeedbackTypes";
    /**
     * 获取网点对账单过滤信息
     */
    public static String getNetWorkStatementOrderFilterUrl = "http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementOrderFilter?serviceSpaceId=";
    /**
     * 员工统计表格
     */
    public static String getStaffTableUrl = "http://backend.vendor.example/api/v504/StatisticalReport/GetStaffTable?serviceSpaceId=";
    /**
     * 删除证书*/
    public static String deleteStaffCertificateUrl = "http://backend.vendor.example/api/v504/Training/DeleteStaffCertificate";
    /**根据搜索获取项目成员和机构*/
    public static String getProjectMemberAndOrgBySearchKeyUrl = "http://backend.vendor.example/api/v504/ProjectTask/GetProjectMemberAndOrgBySearchKey?serviceSpaceId=";
    /**
     * 删除质保单
     */
    public static String deleteQualitySecurityUrl = "http://backend.vendor.example/api/v504/QualitySecurity/DelQualitySecurity";
    /**
     * 客户标签*/
    public static String getCustomerLabelsUrl = "http://backend.vendor.example/api/v504/Customer/GetCustomerLabels";
    /**
     * 获取客户产品数量*/
    public static String getCustomerProductsCountUrl = "http://backend.vendor.example/api/v504/Customer/GetCustomerProductsCount?serviceSpaceId=";
    /**
     * 获取客户产品数量（按用户）
     */
    public static String getCustomerProductsCountByUserUrl = "http://backend.vendor.example/api/v504/Customer/GetCustomerProductsCount?userId=";
    /**
     * 调整服务计划*/
    public static String adjustmentServicePlanUrl = "http://backend.vendor.example/api/v504/Customer/AdjustmentServicePlan";
    /**
     * 获取工单结算单付款信息*/
    public static String getWorkOrderStatementPayUrl = "http://backend.vendor.example/api/v504/WorkOrder/GetStatementPay?workOrderId=";
    /**
     * 删除工单
     */
    public static String deleteWorkOrderUrl = "http://backend.vendor.example/api/v504/WorkOrder/Delete";
    /**
     * 获取机构库存过滤信息
     */
    public static String getOrgStockFilterUrl = "http://backend.vendor.example/api/v504/Accessory/GetOrgStockFilter?serviceSpaceId=";
    /**
     * 获取机构库存过滤信息（按用户）
     */
    public static String getOrgStockFilterByUserUrl = "http://backend.vendor.example/api/v504/Accessory/GetOrgStockFilter?userId=";
    /**
     * 根据过滤条件查询配件调拨明细
     */
    public static String getAccessoryAllocationDetailBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetAccessoryAllocationDetailBySearchKey";
    /**
     * 审核审核单
     */
    public static String approvalApprovalSheetUrl ="http://backend.vendor.example/api/v504/Approval/ApprovalApprovalSheet";
    /**
     * 获取非服务人员
     */
    public static String getNotServicePersonUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetNotServicePerson?serviceSpaceId=";
    /**
     * 判断易问是否显示
     */
    public static String getYiWenIsShowUrl ="http://backend.vendor.example/api/v504/Personalization/GetYiWenIsShow?serviceSpaceId=";
    /**
     * 删除销售单
     */
    public static String deleteSaledUrl ="http://backend.vendor.example/api/v504/CustomerService/DeleteSaled";
    /**
     * 获取联系我们
     */
    public static String getContactUsUrl ="http://backend.vendor.example/api/v504/HelpCenter/GetContactUs";
    /**
     * 核对网点结算单*/
    public static String checkNetWorkStatementUrl ="http://backend.vendor.example/api/v504/Statement/CheckNetWorkStatement";
    /**
     * 项目统计表格
     */
    public static String getProjectTableUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetProjectTable?serviceSpaceId=";
    /**
     * 根据搜索获取项目
     */
    public static String getProjectBySearchKeyUrl ="http://backend.vendor.example/api/v504/Project/GetProjectBySearchKey?serviceSpaceId=";
    /**
     * 根据搜索获取项目成员
     */
    public static String getProjectMemberBySearchKeyUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetProjectMemberBySearchKey?serviceSpaceId=";
    /**
     * 编辑质保单
     */
    public static String editQualitySecurityUrl ="http://backend.vendor.example/api/v504/QualitySecurity/EditQualitySecurity";
    /**
     * 删除客户
     */
    public static String deleteCustomerUrl ="http://backend.vendor.example/api/v504/Customer/DeleteCustomer";
    /**
     * 根据项目获取客户产品字段
     */
    public static String getCustomerProductFieldsByProjectUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductFildesByProject?projectId=";
    /**
     * 编辑服务计划
     */
    public static String editServicePlanUrl ="http://backend.vendor.example/api/v504/Customer/EditServicePlan";
    /**
     * 获取工单结算单的确认付款信息
     */
    public static String getTrueStatementPayUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetTrueStatementPay?workOrderId=";
    /**
     * 收货
     */
    public static String receiveGoodsUrl ="http://backend.vendor.example/api/v504/WorkOrder/ReceiveGoods";
    /**
     * 设置库存下限
     */
    public static String setLowerLimitUrl ="http://backend.vendor.example/api/v504/Accessory/SetLowerLimit";
    /**
     * 获取调拨单的详情
     */
    public static String getAllocationDetailUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationDetail?";
    /**
     * 获取审核模板列表
     */
    public static String getApprovalTemplatesUrl ="http://backend.vendor.example/api/v504/Approval/GetApprovalTemplates?serviceSpaceId=";
    /**
     * 导入服务人员
     */
    public static String importServicePersonUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/ImportServicePerson";
    /**
     * 设置易问是否显示
     */
    public static String setYiWenIsShowUrl ="http://backend.vendor.example/api/v504/Personalization/SetYiWenIsShow";
    /**
     * 取消销售单
     */
    public static String cancleSaledUrl ="http://backend.vendor.example/api/v504/CustomerService/CancleSaled";
    /**
     * 获取隐私协议
     */
    public static String getPrivacyAgreementUrl ="http://backend.vendor.example/api/v504/HelpCenter/GetPrivacyAgreement";
    /**
     * 网点对账付款*/
    public static String payMentNetWorkStatementUrl ="http://backend.vendor.example/api/v504/Statement/PayMentNetWorkStatement";
    /**
     * 网点排名
     */
    public static String getNetWorkRankUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetNetWorkRank?serviceSpaceId=";
    /*获取待处理项目*/
    public static String getProjectPendUrl ="http://backend.vendor.example/api/v504/Project/GetProjectPend?serviceSpaceId=";
    /**
     * 给任务添加评论
     */
    public static String addTaskCommentUrl ="http://backend.vendor.example/api/v504/ProjectTask/AddComment";
    /**
     * 创建质保单
     */
    public static String createQualitySecurityUrl ="http://backend.vendor.example/api/v504/QualitySecurity/CreateQualitySecurity";
    /**
     * 创建客户产品内部流程
     */
    public static String createCustomerProductProcessUrl ="http://backend.vendor.example/api/v504/Customer/CreateCustomerProductProcess";
    /**
     * 根据客户获取客户产品字段
     */
    public static String getCustomerProductFieldsByCustomerUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductFildesByCustomer?customerId=";
    /**
     * 获取服务计划
     */
    public static String getServicePlanUrl ="http://backend.vendor.example/api/v504/Customer/GetServicePlan?servicePlanId=";

    /**
     * 查询工单
     */
    public static String queryWorkOrderUrl = "http://backend.vendor.example/api/v504/WorkOrder/QueryOrder?serviceSpaceId=";
    /**
     * 编辑收货
     */
    public static String editReceiveGoodsUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditReceiveGoods";
    /**
     * 根据过滤条件查询服务空间库存信息
     */
    public static String getOrgStockUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrgStock?serviceSpaceId=";
    /**
     * 根据过滤条件查询服务空间库存信息（按用户）
     */
    public static String getOrgStockByUserUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrgStock?userId=";
    /**
     * 获取创建调拨单初始信息
     */
    public static String getCreateAllocationInitUrl ="http://backend.vendor.example/api/v504/Accessory/GetCreateAllocationInit?";
    /**
     * 获取审核模板
     */
    public static String getApprovalTemplateUrl ="http://backend.vendor.example/api/v504/Approval/GetApprovalTemplate?templateId=";
    /**
     * 获取服务人员过滤信息
     */
    public static String getServicePersonFilterUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetServicePersonFilter?serviceSpaceId=";
    /**
     * 根据过滤条件查询客户工单
     */
    public static String getCustomerSubscribeBySearchKeyUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerSubscribeBySearchKey?serviceSpaceId=";
    /**
     * 换货
     */
    public static String exchangeSaledUrl ="http://backend.vendor.example/api/v504/CustomerService/ExchangeSaled";
    /**
     * 获取协议
     */
    public static String getAgreementUrl ="http://backend.vendor.example/api/v504/HelpCenter/GetAgreement";



    /**
     * 根据ID获取网点对账工单
     */
    public static String getNetWorkStatementWorkOrderByIdUrl ="http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementWorkOrderByID?serviceSpaceId=";
    /**
     * 网点统计表格
     */
    public static String getNetWorkTableUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetNetWorkTable?serviceSpaceId=";
    /**
     * 根据搜索获取项目服务人员
     */
    public static String getProjectServicePersonBySearchKeyUrl ="http://backend.vendor.example/api/v504/Project/GetServicePersonBySearchKey?serviceSpaceId=";
    /**
     * 获取任务进度
     */
    public static String getTaskProcessUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetProcess?serviceSpaceId=";
    /**
     * 根据搜索条件获取工时列表
     */
    public static String getProjectWorkHourBySearchKeyUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/GetProjectWorkHourBySearchKey?serviceSpaceId=";
    /**
     * 编辑客户产品内部流程
     */
    public static String editCustomerProductProcessUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerProductProcess";
    /**
     * 创建客户产品
     */
    public static String createCustomerProductUrl ="http://backend.vendor.example/api/v504/Customer/CreateCustomerProduct";
    /**
     * 获取应收金额和收款金额信息
     */
    public static String getReceivableAmountAndNumberUrl ="http://backend.vendor.example/api/v504/Customer/GetReceivableAmountAndNumber?contractId=";
    /**
     * 获取人员产品
     */
    public static String getStaffProductByKeyUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetStaffProductByKey?";
    /**
     * 获取异常取消信息
     */
    public static String getAbnormalCancelUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetAbnormalCancel?workOrderId=";
    /**
     * 获取网点库存
     */
    public static String getNetWorkStockUrl ="http://backend.vendor.example/api/v504/Accessory/GetNetWorkStock?serviceSpaceId=";
    /**
     * 获取调拨出库
     */
    public static String getAllocationExportStockUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationExportStock?serviceSpaceId=";
    /**
     * 设置审核单为已读
     */
    public static String setApprovalSheetReadedUrl ="http://backend.vendor.example/api/v504/Approval/SetApprovalSheetReaded";
    /**
     * 获取服务人员
     */
    public static String getServicePersonUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetServicePerson?serviceSpaceId=";
    /**
     * 获取客户工单过滤信息
     */
    public static String getCustomerSubscribeFilterUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerSubscribeFilter?serviceSpaceId=";
    /**
     * 根据搜索获取客户意见反馈
     */
    public static String getCustomerFeedbackBySearchKeyUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerFeedbackBySearchKey?serviceSpaceId=";
    /**
     * 获取所有分类
     */
    public static String getAllCategorysUrl ="http://backend.vendor.example/api/v504/HelpCenter/GetAllCategorys?type=";
    /**
     * 根据过滤条件查询网点结算单明细
     */
    public static String getNetWorkStatementDetailedBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetNetWorkStatementDetailedBySearchKey?serviceSpaceId=";
    /**
     * 获取优惠活动
     */
    public static String getDiscountActivitysUrl ="http://backend.vendor.example/api/v504/Operation/GetDiscountActivitys?userID=";
    /**
     * 获取项目过滤条件
     */
    public static String getProjectFilterUrl ="http://backend.vendor.example/api/v504/Project/GetFilter?serviceSpaceId=";
    /**
     * 获取任务评论
     */
    public static String getTaskCommentUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetComment?serviceSpaceId=";
    /**
     * 获取工时过滤条件
     */
    public static String getProjectWorkHourFilterUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/GetProjectWorkHourFilter?serviceSpaceId=";
    /**
     * 删除客户收费
     */
    public static String deleteCustomerFeeItemUrl ="http://backend.vendor.example/api/v504/Customer/DeleteCustomerFeeItem";
    /**
     * 根据客户产品ID返回客户产品
     */
    public static String getCustomerProductUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProduct?productId=";
    /**
     * 获取开票申请
     */
    public static String getReceivablesBillUrl ="http://backend.vendor.example/api/v504/Customer/GetReceivablesBill?receivablesPlanId=";
    /**
     * 根据物料清单获取配件
     */
    public static String getAccessoryByBomsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetAccessoryByBoms?workOrderId=";
    /**
     * 提交异常取消
     */
    public static String abnormalCancelUrl ="http://backend.vendor.example/api/v504/WorkOrder/AbnormalCancel";
    /**
     * 获取人员库存
     */
    public static String getStaffStockUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffStock?serviceSpaceId=";
    /**
     * 获取调拨入库
     */
    public static String getAllocationEnterStockUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationEnterStock?serviceSpaceId=";
    /**
     * 获取待审核单数量
     */
    public static String getPendingApprovalSheetCountUrl ="http://backend.vendor.example/api/v504/Approval/GetPendingApprovalSheetCount?serviceSpaceId=";
    /**
     * 删除服务人员
     */
    public static String deleteServicePersonUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/DeleteServicePerson";
    /**
     * 根据客户工单ID获取工单列表
     */
    public static String getWorkOrderListByCustomerSubscribeIdUrl ="http://backend.vendor.example/api/v504/CustomerService/GetWorkOrderListByCustomerSubscribeId?customerSubscribeId=";
    /**
     * 客户意见反馈过滤条件
     */
    public static String getCustomerFeedbackFilterUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerFeedbackFilter?serviceSpaceId=";
    /**
     * 获取更新日志列表
     */
    public static String getUpdateLogListUrl ="http://backend.vendor.example/api/v504/HelpCenter/GetUpdateLogList?pageSize=20&pageIndex=";
    /**
     * 根据过滤条件查询员工结算单
     */
    public static String getStaffStatementBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetStaffStatementBySearchKey?serviceSpaceId=";

    /**
     * 获取报价体系产品
     */
    public static String getPriceSystemProductsUrl ="http://backend.vendor.example/api/v504/Operation/GetPriceSystemProducts?serviceSpaceId=";
    /**
     * 获取项目类型
     */
    public static String getProjectCategorysUrl ="http://backend.vendor.example/api/v504/Project/GetCategorys?serviceSpaceId=";
    /**
     * 获取任务详情
     */
    public static String getProjectTaskDetailUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetProjectTaskDetail?serviceSpaceId=";
    /**
     * 获取工时详情
     */
    public static String getProjectWorkHourUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/GetProjectWorkHour?serviceSpaceId=";
    /**
     * 获取客户联系人
     */
    public static String getCustomerContactsUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerContacts?customerID=";
    /**
     * 根据客户项目ID获取客户产品信息
     */
    public static String getCustomerProductsByProjectIdUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductsByProjectId?projectId=";
    /**
     * 根据过滤条件查询服务计划
     */
    public static String getServicePlanBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetServicePlanBySearchKey?serviceSpaceId=";
    /**
     * 根据工单和仓库获取产品配件清单
     */
    public static String getProductBomByWorkOrderIdAndWarehouseIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetProductBomByWorkOrderIDAndWarehouseId?workOrderId=";
    /**
     * 获取异常转单信息
     */
    public static String getAbnormalForwardUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetAbnormalForward?workOrderId=";
    /**
     * 获取人员库存过滤信息
     */
    public static String getStaffStockFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetStaffStockFilter?serviceSpaceId=";
    /**
     * 根据过程Id获取调拨库存
     */
    public static String getAllocationStockByProcessIdUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationStockByProcessId?serviceSpaceId=";
    /**
     * 撤销审核单
     */
    public static String cancelApprovalSheetUrl ="http://backend.vendor.example/api/v504/Approval/CancelApprovalSheet";
    /**
     * 角色详情
     */
    public static String getRoleUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetRole?serviceSpaceId=";
    /**
     * 根据客户产品ID获取客户工单
     */
    public static String getCustomerSubscribeByCustomerProductIdUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerSubscribeByCustomerProductId";
    /**
     * 客户意见反馈详情
     */
    public static String getCustomerFeedbackUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerFeedback?id=";
    /**
     * 搜索帮助
     */
    public static String searchHelpUrl ="http://backend.vendor.example/api/v504/HelpCenter/SearchHelp?type=";
    /**
     * 根据过滤条件查询员工结算单
     */
    public static String getStaffStatementStaffBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetStaffStatementStaffBySearchKey?serviceSpaceId=";
    /**
     * 获取城市信息
     */
    public static String getCityUrl ="http://backend.vendor.example/api/v504/Common/GetCity";
    /**
     * 获取创建项目字段
     */
    public static String getProjectCreateFieldsUrl ="http://backend.vendor.example/api/v504/Project/GetCreateFildes?serviceSpaceId=";
    /**
     * 获取任务报告
     */
    public static String getTaskReportUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetTaskReport?serviceSpaceId=";
    /**
     * 获取编辑工时信息
     */
    public static String getProjectWorkHourEditUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/GetProjectWorkHourEdit?serviceSpaceId=";
    /**
     * 获取客户详情
     */
    public static String getCustomerDetailUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerDetail?customerID=";
    /**
     * 获取客户产品配件清单
     */
    public static String getCustomerProductBomsUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductBoms";
    /**
     * 根据过滤条件查询鉴权码
     */
    public static String getCustomerProductQRCodeBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductQRCodeBySearchKey?serviceSpaceId=";
    /**
     * 生成工单结算单
     */
    public static String statementPayWorkOrderUrl ="http://backend.vendor.example/api/v504/WorkOrder/StatementPay";
    /**
     * 提交异常转单信息
     */
    public static String abnormalForwardUrl ="http://backend.vendor.example/api/v504/WorkOrder/AbnormalForward";
    /**
     * 获取网点库存过滤信息
     */
    public static String getNetWorkStockFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetNetWorkStockFilter?serviceSpaceId=";
    /**
     * 获取调拨过程
     */
    public static String getAllocationProcessUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationProcess?";
    /**
     * 作废审核单
     */
    public static String deleteApprovalSheetUrl ="http://backend.vendor.example/api/v504/Approval/DeleteApprovalSheet";
    /**
     * 获取权限组列表
     */
    public static String getPermissionGroupUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetPermissionGrop?serviceSpaceId=";
    /**
     * 根据客户工单ID获取客户工单
     */
    public static String getCustomerSubscribeUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerSubscribe?id=";
    /**
     * 处理客户意见反馈
     */
    public static String handleCustomerFeedbackUrl ="http://backend.vendor.example/api/v504/CustomerService/HandleCustomerFeedback";
    /**
     * 查询课程分类
     */
    public static String getCourseCategorysUrl ="http://backend.vendor.example/api/v504/HelpCenter/GetCourseCategorys";
    /**
     * 获取员工结算规则
     */
    public static String getStaffStatementRulesUrl ="http://backend.vendor.example/api/v504/Statement/GetStaffStatementRules?serviceSpaceId=";
    /**
     * 快递公司
     */
    public static String getExpressCompanysUrl ="http://backend.vendor.example/api/v504/Common/GetExpressCompanys?";
    /**
     * 获取编辑项目字段
     */
    public static String getProjectEditFieldsUrl ="http://backend.vendor.example/api/v504/Project/GetEditFildes?serviceSpaceId=";
    /**
     * 获取任务审核
     */
    public static String getAuditTaskUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetAudit?serviceSpaceId=";
    /**
     * 获取工时进度
     */
    public static String getProjectWorkHourProcessUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/GetProjectWorkHourProcess?serviceSpaceId=";
    /**
     * 删除客户附件
     */
    public static String deleteCustomerFileUrl ="http://backend.vendor.example/api/v504/Customer/DelCustomerFile";
    /**
     * 获取客户领用和归还配件日志
     */
    public static String getUseAndBackAccessoryLogUrl ="http://backend.vendor.example/api/v504/Customer/GetUseAndBackAccessoryLog";
    /**
     * 根据服务计划ID获取客户产品
     */
    public static String getCustomerProductsByServicePlanIdUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductsByServicePlanId?servicePlanId=";
    /**
     * 获取指派服务人员
     */
    public static String getDispatchServicePersonUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetDispatchServicePerson?workOrderId=";
    /**
     * 获取签到和服务日志
     */
    public static String getSignsAndServiceLogsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetSignsAndServiceLogs?workOrderId=";
    /**
     * 根据过滤条件查询发货单
     */
    public static String getStockOrderBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetStockOrderBySearchKey?serviceSpaceId=";
    /**
     * 获取调拨发货
     */
    public static String getAllocationDeliveryUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationDelivery?";
    /**
     * 设置全部审核单为已读
     */
    public static String setAllApprovalSheetReadedUrl ="http://backend.vendor.example/api/v504/Approval/SetAllApprovalSheetReaded";
    /**
     * 添加角色*/
    public static String createRoleUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/CreateRole";
    /**
     * 获取客户工单预约日期
     */
    public static String getCustomerSubscribeDateUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerSubscribeDate?serviceSpaceId=";
    /**
     * 删除意见反馈
     */
    public static String deleteCustomerFeedbackUrl ="http://backend.vendor.example/api/v504/CustomerService/DeleteCustomerFeedback";
    /**
     * 根据员工ID返回客服人员
     */
    public static String getMyCustomerServiceUrl ="http://backend.vendor.example/api/v504/HelpCenter/GetMyCustomerService?staffId=";
    /**
     * 添加员工结算单日志
     */
    public static String createStaffStatementLogUrl ="http://backend.vendor.example/api/v504/Statement/CreateStaffStatementLog";
    /**
     * 获取国家信息
     */
    public static String getCountryUrl ="http://backend.vendor.example/api/v504/Common/GetCountry";
    /**
     * 项目验收创建字段
     */
    public static String getCreateProjectAcceptanceUrl ="http://backend.vendor.example/api/v504/Project/GetCreateProjectAcceptance?serviceSpaceId=";
    /**
     * 任务报告
     */
    public static String taskReportUrl ="http://backend.vendor.example/api/v504/ProjectTask/TaskReport";
    /**
     * 获取工时审核
     */
    public static String getProjectWorkHourAuditUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/GetAudit?serviceSpaceId=";
    /**
     * 编辑客户附件
     */
    public static String editCustomerFileUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerFile";
    /**
     * 根据客户产品ID获取服务计划
     */
    public static String getServicePlansByCustomerProductIdUrl ="http://backend.vendor.example/api/v504/Customer/GetServicePlansByCustomerProductId";
    /**
     * 根据搜索获取服务提醒
     */
    public static String getServiceReminderBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetServiceReminderBySearchKey?serviceSpaceId=";
    /**
     * 根据搜索获取服务提醒（按用户）
     */
    public static String getServiceReminderBySearchKeyByUserUrl ="http://backend.vendor.example/api/v504/Customer/GetServiceReminderBySearchKey?userId=";
    /**
     * 生成报告PDF
     */
    public static String getReportPdfUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetReportPdf";
    /**
     * 根据员工和日期获取签到和服务日志
     */
    public static String getSignsAndServiceLogsByStaffAndDataUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetSignsAndServiceLogsByStaffAndData?workOrderId=";
    /**
     * 获取发货单
     */
    public static String getStockOrderUrl ="http://backend.vendor.example/api/v504/Accessory/GetStockOrder?serviceSpaceId=";
    /**
     * 获取发货单（按网点）
     */
    public static String getStockOrderByNetworkUrl ="http://backend.vendor.example/api/v504/Accessory/GetStockOrder?serviceNetworkId=";
    /**
     * 根据Id获取调拨收货
     */
    public static String getAllocationReceptByIdUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationRecept?id=";
    /**
     * 获取审核单
     */
    public static String getApprovalSheetUrl ="http://backend.vendor.example/api/v504/Approval/GetApprovalSheet?userId=";
    /**
     * 编辑角色*/
    public static String editRoleUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/EditRole";
    /**
     * 删除客户工单
     */
    public static String deleteCustomerSubscribeUrl ="http://backend.vendor.example/api/v504/CustomerService/DeleteCustomerSubscribe";
    /**
     * 获取服务空间内应用视图
     */
    public static String getApplicationViewUrl ="http://backend.vendor.example/api/v504/Account/GetApplicationView?serviceSpaceId=";
    /**
     * 创建意见反馈
     */
    public static String createFacebackUrl ="http://backend.vendor.example/api/v504/HelpCenter/CreateFaceback";
    /*
     * 获取员工对账单过滤信息
     * */
    public static String getStaffStatementOrderFilterUrl ="http://backend.vendor.example/api/v504/Statement/GetStaffStatementOrderFilter?serviceSpaceId=";
    /**
     * 获取安卓版本号
     */
    public static String getVersionForAndroidUrl ="http://backend.vendor.example/api/v504/Common/GetVersionForAndroid";

    /**
     * 获取创建总包申请字段
     */
    public static String getCreateStartRequestFieldsUrl ="http://backend.vendor.example/api/v504/Project/GetCreateStartRequestFildes?serviceSpaceId=";
    /**
     * 删除任务
     */
    public static String deleteTaskUrl ="http://backend.vendor.example/api/v504/ProjectTask/Delete";
    /**
     * 删除工时
     */
    public static String deleteProjectWorkHourUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/DelProjectWorkHour";

    /**
     * 根据客户获取客户收费
     */
    public static String getCustomerFeeItemsByCustomerIdUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerFeeItemsByCustomerId";
    /**
     * 获取客户产品内部流程列表
     */
    public static String getCustomerProductProcessUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductProcess";
    /**
     * 根据ID获取服务提醒详情
     */
    public static String getServiceReminderUrl ="http://backend.vendor.example/api/v504/Customer/GetServiceReminder?serviceReminderId=";
    /**
     * 获取签到列表
     */
    public static String getSignInsUrl ="http://backend.vendor.example/api/v504/WorkOrder/SignIns?workOrderID=";
    /**
     * 恢复流程*/
    public static String recoveryProcessUrl ="http://backend.vendor.example/api/v504/WorkOrder/RecoveryProcess";
    /**
     * 获取入库明细过滤信息
     */
    public static String getEnterStockDetailFilterUrl ="http://backend.vendor.example/api/v504/Accessory/GetEnterStockDetailFilter";
    /**
     * 获取收货单
     */
    public static String getSaledReceiptUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledReceipt?distID=";
    /**
     * 获取未读审核单数量
     */
    public static String getUnreadApprovalSheetCountUrl ="http://backend.vendor.example/api/v504/Approval/GetUnreadApprovalSheetCount?serviceSpaceId=";
    /**
     * 删除角色
     */
    public static String deleteRoleUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/DeleteRole";
    /**
     * 修改客户工单状态
     */
    public static String changeCustomerSubscribeStatusUrl ="http://backend.vendor.example/api/v504/CustomerService/ChangeCustomerSubscribeStatus";
    /**
     * 更新位置信息
     */
    public static String updateLocationInfoUrl ="http://backend.vendor.example/api/v504/Account/UpdateLocationInfo";
    /**
     * 获取更新日志详情
     */
    public static String getUpdateLogUrl ="http://backend.vendor.example/api/v504/HelpCenter/GetUpdateLog?id=";
    /**
     * 获取员工结算单明细过滤信息
     */
    public static String getStaffStatementDetailedFilterUrl ="http://backend.vendor.example/api/v504/Statement/GetStaffStatementDetailedFilter?serviceSpaceId=";
    /**
     * 地址解析
     */
    public static String addressParserUrl ="http://backend.vendor.example/api/v504/Common/AddressParser";
    /**
     * 获取总包申请
     */
    public static String getProjectStartRequestUrl ="http://backend.vendor.example/api/v504/Project/GetProjectStartRequest?serviceSpaceId=";
    /**
     * 编辑任务
     */
    public static String editTaskUrl ="http://backend.vendor.example/api/v504/ProjectTask/Edit";
    /**
     * 审核工时
     */
    public static String auditProjectWorkHourUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/Audit";
    /**
     * 关键字搜索获取客户收费
     */
    public static String getCustomerFeeItemsBySearchKeyUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerFeeItemsBySearchKey";
    /**
     * 根据Id获取客户产品内部流程
     */
    public static String getCustomerProductProcessByIdUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductProcessByID";
    /**
     * 根据鉴权码获取信息
     */
    public static String getCustomerProductQRCodeUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductQRCode?id=";
    /**
     * 指派
     */
    public static String dispatchUrl ="http://backend.vendor.example/api/v504/WorkOrder/Dispatch";
    /**
     * 创建工单物料申请
     */
    public static String createWorkOrderAllocationUrl ="http://backend.vendor.example/api/v504/WorkOrder/CreateAllocation";
    /**
     * 根据过滤条件查询入库明细
     */
    public static String getEnterStockDetailBySearchKeyUrl ="http://backend.vendor.example/api/v504/Accessory/GetEnterStockDetailBySearchKey";
    /**
     * 根据调拨单Id获取快递信息
     */
    public static String getExpressByAllocationIdUrl = "http://backend.vendor.example/api/v504/Accessory/GetExpress?allocationId=";
    /**
     * 根据发起人获取审核单
     */
    public static String getApprovalSheetsByOriginatorIdUrl = "http://backend.vendor.example/api/v504/Approval/GetApprovalSheetsByOriginatorID?userId=";
    /**
     * 根据搜索获取网点地址*/
    public static String getNetworkAddressBySearchKeyUrl = "http://backend.vendor.example/api/v504/OrganizationPerson/GetNetworkAddressBySearchKey?serviceSpaceId=";
    /**
     * 添加客户工单
     */
    public static String createCustomerSubscribeUrl = "http://backend.vendor.example/api/v504/CustomerService/CreateCustomerSubscribe";
    /**
     * 获取项目权限点
     */
    public static String getProjectPermissionsUrl = "http://backend.vendor.example/api/v504/Account/GetProjectPermissions?serviceSpaceId=";
    /**
     * 获取项目权限点（按组织）
     */
    public static String getProjectPermissionsByOrganizationUrl = "http://backend.vendor.example/api/v504/Account/GetProjectPermissions?organizationId=";
    /**扫码*/
    public static String codeScanUrl = "http://backend.vendor.example/api/v504/Home/CodeScan?serviceSpaceId=";
    /**
     * 根据过滤条件查询员工结算单明细
     */
    public static String getStaffStatementDetailedBySearchKeyUrl ="http://backend.vendor.example/api/v504/Statement/GetStaffStatementDetailedBySearchKey?serviceSpaceId=";
    /**
     * 获取配件BOM
     */
    public static String getComponentsBomUrl ="http://backend.vendor.example/api/v504/Components/GetComponentsBom?componentsId=";
    //项目完工
    public static String getProjectCompletedUrl ="http://backend.vendor.example/api/v504/Project/GetProjectCompleted?serviceSpaceId=";
    /**
     * 创建任务
     */
    public static String createTaskUrl ="http://backend.vendor.example/api/v504/ProjectTask/Create";
    /**
     * 保存工时
     */
    public static String createProjectWorkHourUrl ="http://backend.vendor.example/api/v504/ProjectWorkHour/CreateProjectWorkHour";

    /**
     * 获取客户收费
     */
    public static String getCustomerFeeItemUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerFeeItem";

    /**
     * 获取客户产品内部文件列表
     */
    public static String getCustomerProductFileUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductFile";
    /**
     * 获取产品分类和产品列表
     */
    public static String getCategoryAndProductListUrl ="http://backend.vendor.example/api/v504/Customer/GetCategoryAndProductList?serviceSpaceId=";
    /**
     * 再次指派
     */
    public static String reDispatchUrl = "http://backend.vendor.example/api/v504/WorkOrder/ReDispatch";
    /**
     * 获取工单
     */
    public static String getWorkOrderUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrder?";
    /**
     * 获取入库信息
     */
    public static String getSaledEnterInfoUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledEnterInfo?serviceSpaceId=";
    /**
     * 获取订单快递信息
     */
    public static String getOrderExpressInfoUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrderExpressInfo?distID=";
    /**
     * 获取轨迹人员
     */
    public static String getTrackPersonnelUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetTrackPersonnel?serviceSpaceId=";
    /**
     * 获取轨迹人员（按用户）
     */
    public static String getTrackPersonnelByUserUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetTrackPersonnel?userId=";
    /**
     * 获取网点地址
     */
    public static String getNetworkAddressUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/GetNetworkAddress?serviceSpaceId=";
    /**
     * 编辑客户工单
     */
    public static String editCustomerSubscribeUrl ="http://backend.vendor.example/api/v504/CustomerService/EditCustomerSubscribe";
    /**
     * 获取联系人权限点
     */
    public static String getContactPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetContactPermissions?serviceSpaceId=";
    /**
     * 扫码登录
     */
    public static String qrCodeLoginUrl = "http://backend.vendor.example/api/v504/Home/QrCodeLogin";
    /**
     * 根据过滤条件查询员工对账单
     */
    public static String getStaffStatementOrderBySearchKeyUrl = "http://backend.vendor.example/api/v504/Statement/GetStaffStatementOrderBySearchKey?serviceSpaceId=";
    /**
     * 获取配件BOM信息*/
    public static String getComponentsBomInfoUrl = "http://backend.vendor.example/api/v504/Components/GetComponentsBomInfo?BomId=";
    /**
     * 项目完工创建字段
     */
    public static String getCreateCompletedFieldsUrl = "http://backend.vendor.example/api/v504/Project/GetCreateCompletedFildes?serviceSpaceId=";
    /**
     * 审核任务
     */
    public static String auditTaskUrl = "http://backend.vendor.example/api/v504/ProjectTask/Audit";
    /**
     * 编辑工时
     */
    public static String editProjectWorkHourUrl = "http://backend.vendor.example/api/v504/ProjectWorkHour/EditProjectWorkHour";
    /**
     * 获取编辑客户字段
     */
    public static String getEditCustomerFieldsUrl = "http://backend.vendor.example/api/v504/Customer/GetEditCustomerFildes?serviceSpaceId=";
    /**
     * 根据搜索获取客户产品
     */
    public static String getCustomerProductsBySearchKeyUrl = "http://backend.vendor.example/api/v504/Customer/GetCustomerProductsBySearchKey";
    /**
     * 获取分类和故障列表
     */
    public static String getCategoryAndFaultListUrl = "http://backend.vendor.example/api/v504/Customer/GetCategoryAndFaultList?serviceSpaceId=";
    /**
     * 获取未评价的回访
     */
    public static String getReturnVisitNotEvaluatedUrl = "http://backend.vendor.example/api/v504/WorkOrder/GetReturnVisit?IsCustomerEvaluate=0";
    /**
     * 开始服务
     */
    public static String startServiceUrl = "http://backend.vendor.example/api/v504/WorkOrder/StartService";
    /**
     * 获取出库信息
     */
    public static String getOrderExportInfoUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrderExportInfo?serviceSpaceId=";
    /**
     * 获取出货快递信息
     */
    public static String getSaledExpressInfoUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledExpressInfo?distID=";
    /**
     * 获取轨迹分析参数
     */
    public static String getTrackAnalysisParametersUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetTrackAnalysisParameters?serviceSpaceId=";
    /**
     * 设置默认网点地址*/
    public static String setDefaultNetworkAddressUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/SetDefaultNetworkAddress";
    /**
     * 获取客户工单分类
     */
    public static String getCustomerSubscribeCategorysUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerSubscribeCategorys?serviceSpaceId=";
    /**
     * 获取合同权限点
     */
    public static String getContractPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetContractPermissions?serviceSpaceId=";
    /**
     * 附近工单列表
     */
    public static String getNearWorkOrdersUrl ="http://backend.vendor.example/api/v504/Home/NearWorkOrders?serviceSpaceId=";
    /**
     * 删除员工对账单
     */
    public static String deleteStaffStatementOrderUrl ="http://backend.vendor.example/api/v504/Statement/DeleteStaffStatementOrder";

    /**
     * 获取创建或编辑配件BOM信息*/
    public static String getCreateOrEditComponentsBomUrl ="http://backend.vendor.example/api/v504/Components/GetCreateOrEditComponentsBom?serviceSpaceId=";
    /**
     * 获取项目评审
     */
    public static String getProjectReviewedUrl ="http://backend.vendor.example/api/v504/Project/GetProjectReviewed?serviceSpaceId=";
    /**
     * 编辑任务审核
     */
    public static String editAuditTaskUrl ="http://backend.vendor.example/api/v504/ProjectTask/EditAudit";
    /**
     * 根据搜索获取项目成本管理
     */
    public static String getProjectCostManagementBySearchKeyUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/GetProjectCostManagementBySearchKey?serviceSpaceId=";
    /**
     * 获取客户报表
     */
    public static String getCustomerReportUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerReport";
    /**
     * 获取未关联鉴权码的客户产品
     */
    public static String getUnRelationCustomerProductsUrl ="http://backend.vendor.example/api/v504/Customer/GetUnRelationCustomerProducts";
    /**
     * 搜索产品列表
     */
    public static String searchProductListUrl ="http://backend.vendor.example/api/v504/Customer/SearchProductList?serviceSpaceId=";
    /**
     * 报价确认
     */
    public static String quoteConfirmUrl ="http://backend.vendor.example/api/v504/WorkOrder/QuoteConfirm";
    /**
     * 获取快递人员
     */
    public static String getExpressPersonnelUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetExpressPersonnel?serviceSpaceId=";
    /**
     * 收货*/
    public static String saledReceiptUrl ="http://backend.vendor.example/api/v504/Accessory/SaledReceipt";
    /**
     * 根据过程Id获取调拨发货
     */
    public static String getAllocationDeliveryByProcessIdUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationDeliveryByProcessId?allocationId=";
    /**
     * 获取工时
     */
    public static String getWorkHoursUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetWorkHours?serviceSpaceId=";
    /**
     * 获取工时（按用户）
     */
    public static String getWorkHoursByUserUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetWorkHours?userId=";
    /**
     * 删除网点地址
     */
    public static String deleteNetworkAddressUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/DeleteNetworkAddress";
    /**
     * 根据客户工单创建工单
     */
    public static String createWorkOrderByCustomerSubscribeIdUrl ="http://backend.vendor.example/api/v504/CustomerService/CreateWorkOrderByCustomerSubscribeId";
    /**
     * 获取项目文档权限点
     */
    public static String getProjectDocumentPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetProjectDocumentPermissions?serviceSpaceId=";
    /**
     * 获取数据面板
     */
    public static String getDataBoardUrl ="http://backend.vendor.example/api/v504/Home/GetDataBoard?serviceSpaceId=";
    /**
     * 根据ID获取员工结算工单
     */
    public static String getStaffStatementWorkOrderByIdUrl ="http://backend.vendor.example/api/v504/Statement/GetStaffStatementWorkOrderByID?serviceSpaceId=";
    /**
     * 删除配件BOM
     */
    public static String deleteComponentsBomUrl ="http://backend.vendor.example/api/v504/Components/DeleteComponentsBom?id=";
    /**
     * 获取施工专业
     */
    public static String getConstructionDisciplineUrl ="http://backend.vendor.example/api/v504/Project/GetConstructionDiscipline?serviceSpaceId=";
    /**
     * 编辑任务状态
     */
    public static String editTaskStateUrl ="http://backend.vendor.example/api/v504/ProjectTask/EditState";
    /**
     * 获取项目成本管理过滤条件
     */
    public static String getProjectCostManagementFilterUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/GetProjectCostManagementFilter?serviceSpaceId=";
    /**
     * 获取附近的客户
     */
    public static String getNearCustomersUrl ="http://backend.vendor.example/api/v504/Customer/GetNearCustomers";
    /**
     * 根据客户Id获取客户产品
     */
    public static String getCustomerProductsByCustomerIdUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProductsByCustomerId?customerId=";
    /**
     * 搜索故障列表
     */
    public static String searchFaultListUrl ="http://backend.vendor.example/api/v504/Customer/SearchFaultList?serviceSpaceId=";
    /**
     * 抢单
     */
    public static String snatchWorkUrl ="http://backend.vendor.example/api/v504/WorkOrder/SnatchWork";
    /**
     * 寄回配件
     */
    public static String deliveredGoodsUrl ="http://backend.vendor.example/api/v504/WorkOrder/DeliveredGoods";

    /**
     * 搜索配件列表
     */
    public static String searchAccessoryListUrl ="http://backend.vendor.example/api/v504/Accessory/SearchAccessoryList?serviceSpaceId=";
    /**
     * 获取订单发货信息
     */
    public static String getOrderDeliveryInfoUrl ="http://backend.vendor.example/api/v504/Accessory/GetOrderDeliveryInfo?distID=";
    /**
     * 获取轨迹汇总信息
     */
    public static String getTrackGatherInfoUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetTrackGatherInfo?serviceSpaceId=";
    /**
     * 编辑网点地址
     */
    public static String editNetworkAddressUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/EditNetworkAddress";
    /**
     * 根据客户工单获取工单创建字段
     */
    public static String getWorkOrderFieldsByCustomerSubscribeIdUrl ="http://backend.vendor.example/api/v504/CustomerService/GetWorkOrderFildesByCustomerSubscribeId?userId=";
    /**
     * 获取服务计划权限点
     */
    public static String getServicePlanPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetServicePlanPermissions?serviceSpaceId=";
    /**
     * 工单数据面板
     */
    public static String getDataBoardWorkOrderUrl ="http://backend.vendor.example/api/v504/Home/GetDataBoardWorkOrder?serviceSpaceId=";
    /**
     * 工单统计卡片
     */
    public static String getWorkOrderCardUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetWorkOrderCard?serviceSpaceId=";
    /**
     * 创建配件BOM
     */
    public static String createComponentsBomUrl ="http://backend.vendor.example/api/v504/Components/CreateComponentsBom";
    /**
     * 获取所有施工专业
     */
    public static String getAllConstructionDisciplineUrl ="http://backend.vendor.example/api/v504/Project/GetAllConstructionDiscipline?serviceSpaceId=";
    /**
     * 编辑是否限定时间
     */
    public static String editIsLimitTimeUrl ="http://backend.vendor.example/api/v504/ProjectTask/EditIsLimitTime";
    /**
     * 获取项目成本管理
     */
    public static String getProjectCostManagementUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/GetProjectCostManagement?serviceSpaceId=";

    /**
     * 合并客户
     */
    public static String mergeCustomersUrl ="http://backend.vendor.example/api/v504/Customer/MergeCustomers";
    /**
     * 根据客户获取客户项目字段
     */
    public static String getCustomerProjectFieldsByCustomerUrl ="http://backend.vendor.example/api/v504/Customer/GetCustomerProjectFildesByCustomer?serviceSpaceId=";
    /**
     * 服务分类
     */
    public static String getServiceCategorysByCustomerUrl ="http://backend.vendor.example/api/v504/Customer/GetServiceCategorys?serviceSpaceId=";
    /**
     * 保存回访
     */
    public static String saveReturnVisitUrl ="http://backend.vendor.example/api/v504/WorkOrder/SaveReturnVisit";
    /**
     * 编辑寄回配件
     */
    public static String editDeliveredGoodsUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditDeliveredGoods";

    /**
     * 搜索库存配件列表
     */
    public static String searchStockAccessoryListUrl ="http://backend.vendor.example/api/v504/Accessory/SearchStockAccessoryList?serviceSpaceId=";
    /**
     * 根据过程Id获取调拨收货
     */
    public static String getAllocationReceptByProcessIdUrl ="http://backend.vendor.example/api/v504/Accessory/GetAllocationReceptByProcessId?allocationId=";

    /**
     * 获取人员位置信息
     */
    public static String getLocationPersonnelUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetLocationPersonnel?serviceSpaceId=";
    /**
     * 创建网点地址
     */
    public static String createNetworkAddressUrl ="http://backend.vendor.example/api/v504/OrganizationPerson/CreateNetworkAddress";
    /**
     * 获取邮件过滤条件
     */
    public static String getCustomerMailFilterUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerMailFilter?serviceSpaceId=";
    /**
     * 获取客户产品鉴权码权限点
     */
    public static String getCustomerProductQRCodePermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetCustomerProductQRCodePermissions?serviceSpaceId=";
    /**
     * 项目数据面板
     */
    public static String getProjectDataBoardUrl ="http://backend.vendor.example/api/v504/Home/GetProjectDataBoard?serviceSpaceId=";
    /**
     * 项目统计卡片
     */
    public static String getProjectCardUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetProjectCard?serviceSpaceId=";

    /**
     * 更新配件BOM
     */
    public static String updateComponentsBomUrl ="http://backend.vendor.example/api/v504/Components/UpdateComponentsBom";
    /**
     * 保存项目验收
     */
    public static String createProjectAcceptanceUrl ="http://backend.vendor.example/api/v504/Project/CreateProjectAcceptance";

    /**
     * 编辑任务报告
     */
    public static String editTaskReportUrl ="http://backend.vendor.example/api/v504/ProjectTask/EditTaskReport";
    /**
     * 获取项目成本管理审核
     */
    public static String getProjectCostManagementAuditUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/GetAudit?serviceSpaceId=";
    /**
     * 编辑客户
     */
    public static String editCustomerUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomer";
    /**
     * 编辑客户产品内部文件
     */
    public static String editCustomerProductFileUrl ="http://backend.vendor.example/api/v504/Customer/EditCustomerProductFile";
    /**
     * 获取服务网点
     */
    public static String getCustomerServiceNetworksUrl ="http://backend.vendor.example/api/v504/Customer/GetServiceNetworks?";
    /**
     * 编辑回访
     */
    public static String editReturnVisitUrl ="http://backend.vendor.example/api/v504/WorkOrder/EditReturnVisit";
    /**
     * 获取收货信息
     */
    public static String getReceiveGoodsUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetReceiveGoods?workOrderId=";
    /**
     * 搜索库存产品列表
     */
    public static String searchStockProductListUrl ="http://backend.vendor.example/api/v504/Accessory/SearchStockProductList?serviceSpaceId=";
    /**
     * 取消调拨
     */
    public static String cancelAllocationUrl ="http://backend.vendor.example/api/v504/Accessory/CancelAllocation";
    /**
     * 获取人员轨迹
     */
    public static String getStaffTracksUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetStaffTracks?staffId=";
    /**
     * 获取员工消息账号
     */
    public static String getMessageAccountsUrl ="http://backend.vendor.example/api/v504/Message/GetMessageAccounts?staffId=";
    /**
     * 根据搜索获取邮件
     */
    public static String getCustomerMailBySearchKeyUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerMailBySearchKey?serviceSpaceId=";
    /**
     * 获取客户收费权限点
     */
    public static String getCustomerFeeItemPermissionsUrl ="http://backend.vendor.example/api/v504/Account/GetCustomerFeeItemPermissions";
    /**
     * 业绩数据面板
     */
    public static String getDataBoardAchievementUrl ="http://backend.vendor.example/api/v504/Home/GetDataBoardAchievement?serviceSpaceId=";
    /**
     * 工单折线图
     */
    public static String getWorkOrderLineUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetWorkOrderLine?serviceSpaceId=";
    /**
     * 获取配件BOM页面数据
     */
    public static String getComponentsBomPageUrl ="http://backend.vendor.example/api/v504/Components/GetComponentsBomPage?componentsId=";
    /**
     * 总包申请
     */
    public static String startProjectRequestUrl ="http://backend.vendor.example/api/v504/Project/ProjectStartRequest";
    /**
     * 获取待审核任务
     */
    public static String getTaskPendUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetTaskPend?serviceSpaceId=";
    /**
     * 获取项目成本管理进度
     */
    public static String getProjectCostManagementProcessUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/GetProjectCostManagementProcess?serviceSpaceId=";
    /**
     * 创建客户
     */
    public static String createCustomerUrl ="http://backend.vendor.example/api/v504/Customer/CreateCustomer";
    /**
     * 删除客户合同
     */
    public static String deleteCustomerContractUrl ="http://backend.vendor.example/api/v504/Customer/DeleteCustomerContract";
    /**
     * 获取维保信息
     */
    public static String getMaintenancesUrl ="http://backend.vendor.example/api/v504/Customer/GetMaintenances?serviceSpaceId=";
    /**
     * 提交服务日志
     */
    public static String reportServiceLogUrl ="http://backend.vendor.example/api/v504/WorkOrder/ReportServiceLog";
    /**
     * 根据过程Id获取收货信息
     */
    public static String getReceiveGoodsByProcessIdUrl ="http://backend.vendor.example/api/v504/WorkOrder/GetReceiveGoodsByProcessId?workOrderId=";
    /**
     * 根据销售Id获取发货信息
     */
    public static String getSaledDeliveryBySaledIdUrl ="http://backend.vendor.example/api/v504/Accessory/GetSaledDelivery?SaledID=";
    /**
     * 编辑调拨单
     */
    public static String editAllocationUrl ="http://backend.vendor.example/api/v504/Accessory/EditAllocation";
    /**
     * 获取位置文本
     */
    public static String getLocationTextUrl ="http://backend.vendor.example/api/v504/BaiduMap/GetLocationText?serviceSpaceId=";
    /**
     * 根据ID获取消息账号
     */
    public static String getMessageAccountByIdUrl ="http://backend.vendor.example/api/v504/Message/GetMessageAccountByID?staffId=";
    /**
     * 获取邮件详情
     */
    public static String getCustomerMailUrl ="http://backend.vendor.example/api/v504/CustomerService/GetCustomerMail?id=";
    /**
     * 校验用户是否注册
     */
    public static String checkRegistUrl ="http://backend.vendor.example/api/v504/Account/CheckRegist?userId=";
    /**
     * 配件数据面板
     */
    public static String getDataBoardAccessoryUrl ="http://backend.vendor.example/api/v504/Home/GetDataBoardAccessory?serviceSpaceId=";
    /**
     * 项目折线图
     */
    public static String getProjectLineUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetProjectLine?serviceSpaceId=";
    /**
     * 获取文档分类和文档列表
     */
    public static String getCategoryAndDocumentListUrl ="http://backend.vendor.example/api/v504/Document/GetCategoryAndDocumentList?serviceSpaceId=";
    /**
     * 确认项目完工
     */
    public static String trueProjectCompletedUrl ="http://backend.vendor.example/api/v504/Project/TrueCompleted";
    /**
     * 获取任务分类
     */
    public static String getProjectTaskCategorysUrl ="http://backend.vendor.example/api/v504/ProjectTask/GetCategorys?serviceSpaceId=";
    /**
     * 获取项目成本管理编辑信息
     */
    public static String getProjectCostManagementEditUrl ="http://backend.vendor.example/api/v504/ProjectCostManagement/GetProjectCostManagementEdit?serviceSpaceId=";
    /**
     * 获取结算单支付链接
     */
    public static String getPayLinkUrl ="http://backend.vendor.example/api/v504/Statement/GetPayUrl";
    /**
     * 查询支付结果
     */
    public static String PAY_STATUS_URL ="http://backend.vendor.example/api/v504/Statement/GetPayStatus?serviceSpaceId=";
    /**
     * 接收工单
     */
    public static String ACCEPT_WORK_ORDER ="http://backend.vendor.example/api/v504/WorkOrder/Recept";
    /**
     * 获取客户高级搜索开关
     */
    public static String loadAdvanceSwitch ="http://backend.vendor.example/api/v504/Customer/GetAdvancedSearchSwitch?serviceSpaceId=";
    /**
     * 获取库存权限点
     */
    public static String STOCK_PERMISSIONS_URL ="http://backend.vendor.example/api/v504/Account/GetStockPermissions?serviceSpaceId=";
    /**
     * 服务受理折线图
     */
    public static String SERVICE_ACCEPT_LINE_CHART_URL ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceAcceptLine?serviceSpaceId=";
    /**
     * 服务受理渠道饼状图
     */
    public static String SERVICE_ACCEPT_CHANNEL_URL ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceAcceptPie?serviceSpaceId=";
    /**
     * 服务受理柱状图
     */
    public static String SERVICE_ACCEPT_BAR_CHART_URL ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceAcceptBar?serviceSpaceId=";
    /**
     * 获取项目详情权限点
     */
    public static String PROJECT_PERMISSION_URL ="http://backend.vendor.example/api/v504/Project/GetProjectPermissions?serviceSpaceId=";
    /**
     * 暂停项目
     */
    public static String SUSPEND_PROJECT_URL ="http://backend.vendor.example/api/v504/Project/Suspend";
    /**
     * 删除调拨单
     */
    public static String ALLOCATION_DELETE_URL ="http://backend.vendor.example/api/v504/Accessory/DeleteAllocation";
    /**
     * 易问发送消息
     */
    public static String YIWEN_CHAT_URL ="http://backend.vendor.example/api/v504/Knowledge/AddAssistantMessage";
    /**
     * 易问消息点赞或点踩
     */
    public static String YIWEN_RATE_URL ="http://backend.vendor.example/api/v504/Knowledge/SetAssistantMessageThumbs";
    /**
     * 按类型获取工单地址
     */
    public static String WORK_ORDER_ADDRESS ="http://backend.vendor.example/api/v504/WorkOrder/GetWorkOrderAddress";
    /**
     * 校验账号
     */
    public static String ACCOUNT_CHECK ="http://backend.vendor.example/api/v504/Account/CheckAccount";
    /**
     * 服务数量柱状图
     */
    public static String SERVICE_COUNT_SERVICE_TREND ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceCountBar?serviceSpaceId=";
    /**
     * 服务数量渠道饼状图
     */
    public static String SERVICE_COUNT_CHANNEL ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceCountPie?serviceSpaceId=";
    /**
     * 网点服务数量统计
     */
    public static String getServiceCountByNetWorkUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceCountByNetWork?serviceSpaceId=";
    /**
     * 员工服务数量统计
     */
    public static String getServiceCountByStaffUrl ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceCountByStaff?serviceSpaceId=";
    /**
     * 员工服务效率统计
     */
    public static String SERVICE_EFFICIENCY_STAFF_URL ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceEfficiencyByStaff?serviceSpaceId=";
    /**
     * 网点服务效率统计
     */
    public static String SERVICE_EFFICIENCY_NET_URL ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceEfficiencyByNetWork?serviceSpaceId=";
    /**
     * 员工客户满意度统计
     */
    public static String CUSTOMER_SATISFACTION_STAFF_URL ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceEvaluateByStaff?serviceSpaceId=";
    /**
     * 网点客户满意度统计
     */
    public static String CUSTOMER_SATISFACTION_NET_URL ="http://backend.vendor.example/api/v504/StatisticalReport/GetServiceEvaluateByNetWork?serviceSpaceId=";
    /**
     * 产品故障折线图
     */
    public static String PRODUCT_FAULT_TREND ="http://backend.vendor.example/api/v504/StatisticalReport/GetProductFaultLine?serviceSpaceId=";
    /**
     * 产品故障统计
     */
    public static String PRODUCT_FAULT_STATISTICS ="http://backend.vendor.example/api/v504/StatisticalReport/GetProductFault?serviceSpaceId=";
    /**
     * 产品折线图
     */
    public static String PRODUCT_TREND_URL ="http://backend.vendor.example/api/v504/StatisticalReport/GetProductLine?serviceSpaceId=";
    /**
     * 根据过滤条件查询人员持有
     */
    public static String STAFF_COLLECTION_HOLD_URL ="http://backend.vendor.example/api/v504/Accessory/GetStaffHoldBySearchKey?serviceSpaceId=";
}
