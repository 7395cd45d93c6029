/*
 * Models a cart grouped by shop. Each outer object is one shop, with its delivery mode, postage
 * and mail fee, goods totals and selection flags, and it holds that shop's cart lines as a list of
 * nested CarListFormsBean items. Each line carries its own shop id, SKU, prices, retail rules,
 * quantity, stock and tickets, plus its own edit and select flags. Both levels are Serializable
 * mutable holders. The shop totals and the line list are stored separately, and nothing here
 * recomputes one from the other, so callers that change line counts or selection must update
 * goodsAmount, goodsNum and goodsTypeNum themselves.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

public class ListSupplyCarBean implements Serializable {

	private int deliveryMode;
	/**
	 * The accessors are isEdit/setEdit and isSelect/setSelect, so bean-style tools see the
	 * properties as edit and select. These shop-level flags are independent of the flags on each
	 * line, so selecting a shop here does not select its lines.
	 */
	private boolean isEdit;
	private boolean isSelect;
	/**
	 * The shop id is a long here, and each line repeats it in its own shopId; nothing checks that
	 * the two agree.
	 */
	private long shopId;
	private String shopName;
	private String shopLogo;
	/**
	 * shopPostage and mailFee are separate double fields with no link between them in this class.
	 */
	private double shopPostage;
	private long shopPhone;
	private double mailFee;
	private double goodsAmount;
	private int goodsType;
	private int goodsNum;
	private int goodsTypeNum;

	public long getShopPhone() {
		return shopPhone;
	}

	public void setShopPhone(long shopPhone) {
		this.shopPhone = shopPhone;
	}

	public double getMailFee() {
		return mailFee;
	}

	public void setMailFee(double mailFee) {
		this.mailFee = mailFee;
	}

	public int getGoodsTypeNum() {
		return goodsTypeNum;
	}

	public void setGoodsTypeNum(int goodsTypeNum) {
		this.goodsTypeNum = goodsTypeNum;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public double getGoodsAmount() {
		return goodsAmount;
	}

	public void setGoodsAmount(double goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public int getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(int deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean edit) {
		isEdit = edit;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public long getShopId() {
		return shopId;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public double getShopPostage() {
		return shopPostage;
	}

	public void setShopPostage(double shopPostage) {
		this.shopPostage = shopPostage;
	}

	public String getShopLogo() {
		return shopLogo;
	}

	public void setShopLogo(String shopLogo) {
		this.shopLogo = shopLogo;
	}

	/**
	 * The line list is null until setCarListForms runs, and the getter returns the stored list
	 * itself, so callers that add or remove lines change this shop's list directly.
	 */
	private List<CarListFormsBean> carListForms;
	private static final long serialVersionUID = 1L;

	public List<CarListFormsBean> getCarListForms() {
		return carListForms;
	}

	public void setCarListForms(List<CarListFormsBean> carListForms) {
		this.carListForms = carListForms;
	}

	/**
	 * One cart line. As a static nested class it can be created without an outer instance. It
	 * declares no serialVersionUID, so serialization uses one computed from the class's shape, and
	 * changing its fields can stop earlier streams from being read.
	 */
	public static class CarListFormsBean implements Serializable {

		private boolean isEdit;
		private boolean isSelect;
		private long shopId;
		/**
		 * The commodity id is a long while shopCommoditySkuId is an int, so copying values between
		 * these and other ids must respect both widths.
		 */
		private long shopCommodityBasicInformationId;
		private String commodityName;
		private int shopCommoditySkuId;
		private String commoditySkuName;
		private String specificationPictureAdress;
		/**
		 * 价格
		 */
		private double singleCommodityPrice;
		private double singleExperiencePrice;
		/**
		 * 最小零售量
		 */
		private int retailMinVount;
		/**
		 * 兑换比率
		 */
		private int retailRate;
		/**
		 * 零售兑换单位
		 */
		private int retailUnit;
		/**
		 * 购物车中数量
		 */
		private int count;
		/**
		 * 消费券
		 */
		private double consumeTicket;
		/**
		 * stockCount and count are independent ints; no code here keeps count at or below
		 * stockCount or at or above zero.
		 */
		private int stockCount;
		/**
		 * isOnShelf, like isRetailOrWholeSale and isFullGive, is an int code rather than a
		 * boolean, so checks must compare it against values set elsewhere.
		 */
		private int isOnShelf;
		/**
		 * 支持零售或者批发
		 */
		private int isRetailOrWholeSale;
		/**
		 * 单价
		 */
		private double wholesalePrice;
		/**
		 * 是否满赠
		 */
		private int isFullGive;
		/**
		 * secSessionId reads 0 when unset, and discountTicket, a double like consumeTicket, reads
		 * 0.0.
		 */
		private int secSessionId;
		private double discountTicket;

		public int getSecSessionId() {
			return secSessionId;
		}

		public void setSecSessionId(int secSessionId) {
			this.secSessionId = secSessionId;
		}


		public boolean isEdit() {
			return isEdit;
		}

		public void setEdit(boolean edit) {
			isEdit = edit;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public long getShopId() {
			return shopId;
		}

		public void setShopId(long shopId) {
			this.shopId = shopId;
		}

		public long getShopCommodityBasicInformationId() {
			return shopCommodityBasicInformationId;
		}

		public void setShopCommodityBasicInformationId(
				long shopCommodityBasicInformationId) {
			this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
		}

		public String getCommodityName() {
			return commodityName;
		}

		public void setCommodityName(String commodityName) {
			this.commodityName = commodityName;
		}

		public int getShopCommoditySkuId() {
			return shopCommoditySkuId;
		}

		public void setShopCommoditySkuId(int shopCommoditySkuId) {
			this.shopCommoditySkuId = shopCommoditySkuId;
		}

		public String getCommoditySkuName() {
			return commoditySkuName;
		}

		public void setCommoditySkuName(String commoditySkuName) {
			this.commoditySkuName = commoditySkuName;
		}

		public String getSpecificationPictureAdress() {
			return specificationPictureAdress;
		}

		public void setSpecificationPictureAdress(
				String specificationPictureAdress) {
			this.specificationPictureAdress = specificationPictureAdress;
		}

		public double getSingleCommodityPrice() {
			return singleCommodityPrice;
		}

		public void setSingleCommodityPrice(double singleCommodityPrice) {
			this.singleCommodityPrice = singleCommodityPrice;
		}

		public double getSingleExperiencePrice() {
			return singleExperiencePrice;
		}

		public void setSingleExperiencePrice(double singleExperiencePrice) {
			this.singleExperiencePrice = singleExperiencePrice;
		}

		public int getRetailMinVount() {
			return retailMinVount;
		}

		public void setRetailMinVount(int retailMinVount) {
			this.retailMinVount = retailMinVount;
		}

		public int getRetailRate() {
			return retailRate;
		}

		public void setRetailRate(int retailRate) {
			this.retailRate = retailRate;
		}

		public int getRetailUnit() {
			return retailUnit;
		}

		public void setRetailUnit(int retailUnit) {
			this.retailUnit = retailUnit;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public double getConsumeTicket() {
			return consumeTicket;
		}

		public void setConsumeTicket(double consumeTicket) {
			this.consumeTicket = consumeTicket;
		}

		public int getStockCount() {
			return stockCount;
		}

		public void setStockCount(int stockCount) {
			this.stockCount = stockCount;
		}

		public int getIsOnShelf() {
			return isOnShelf;
		}

		public void setIsOnShelf(int isOnShelf) {
			this.isOnShelf = isOnShelf;
		}

		public int getIsRetailOrWholeSale() {
			return isRetailOrWholeSale;
		}

		public void setIsRetailOrWholeSale(int isRetailOrWholeSale) {
			this.isRetailOrWholeSale = isRetailOrWholeSale;
		}


		public double getWholesalePrice() {
			return wholesalePrice;
		}

		public void setWholesalePrice(double wholesalePrice) {
			this.wholesalePrice = wholesalePrice;
		}


		public int getIsFullGive() {
			return isFullGive;
		}

		public void setIsFullGive(int isFullGive) {
			this.isFullGive = isFullGive;
		}


		public double getDiscountTicket() {
			return discountTicket;
		}

		public void setDiscountTicket(double discountTicket) {
			this.discountTicket = discountTicket;
		}

	}
}
