/*
 * Holds one basket row stored through Sugar ORM: product id, title, photo, type, price and count.
 * They are exposed through plain getters and setters with no checks, so any value, including null
 * strings or a negative count, is stored as given.
 */
package ir.qualanor.app.database;

import com.orm.SugarRecord;

public class TbBasket extends SugarRecord<TbBasket> {

    public String productTitle, productPhoto, productType;
    /**
     * Price and count are doubles, so counts may be fractional, and totals computed from them
     * carry floating-point rounding.
     */
    public double productPrice, productCount;
    public int productId;

    public double getProductCount() {
        return productCount;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductPhoto() {
        return productPhoto;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductCount(double productCount) {
        this.productCount = productCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductPhoto(String productPhoto) {
        this.productPhoto = productPhoto;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
