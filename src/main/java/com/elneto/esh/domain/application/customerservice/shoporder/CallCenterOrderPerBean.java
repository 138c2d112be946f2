/*
 * Wraps a result as an error message, an int result code and a result value. The value holds four
 * boolean flags named for creating, deleting, editing and viewing orders. Both levels only store
 * and return values.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

public class CallCenterOrderPerBean {
	private String ErrorMsg;
	/**
	 * A primitive int, so it reads 0 until set, the same as in CallCenterOrderFilterBean.
	 */
	private int ResultCode;
	private ResultValueBean ResultValue;

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public int getResultCode() {
		return ResultCode;
	}

	public ResultValueBean getResultValue() {
		return ResultValue;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}

	public void setResultCode(int resultCode) {
		ResultCode = resultCode;
	}

	public void setResultValue(ResultValueBean resultValue) {
		ResultValue = resultValue;
	}

	public static class ResultValueBean {
		/**
		 * Primitive booleans default to false, so any flag whose setter never runs reads as false.
		 */
		private boolean CanCreateOrder;
		private boolean CanDeleteOrder;
		private boolean CanEditOrder;
		private boolean CanViewOrder;

		/**
		 * Boolean getters use the is prefix, so under JavaBeans naming the property is
		 * canCreateOrder, while the field itself starts with a capital letter.
		 */
		public boolean isCanCreateOrder() {
			return CanCreateOrder;
		}

		public boolean isCanDeleteOrder() {
			return CanDeleteOrder;
		}

		public boolean isCanEditOrder() {
			return CanEditOrder;
		}

		public boolean isCanViewOrder() {
			return CanViewOrder;
		}

		public void setCanCreateOrder(boolean canCreateOrder) {
			CanCreateOrder = canCreateOrder;
		}

		public void setCanDeleteOrder(boolean canDeleteOrder) {
			CanDeleteOrder = canDeleteOrder;
		}

		public void setCanEditOrder(boolean canEditOrder) {
			CanEditOrder = canEditOrder;
		}

		public void setCanViewOrder(boolean canViewOrder) {
			CanViewOrder = canViewOrder;
		}
	}
}
