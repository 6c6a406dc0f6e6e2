/*
 * Plain mutable record of one basket line: product id, count, title, price, photo and type, with
 * one getter and one setter per field. It has only the implicit no-argument constructor, so every
 * field starts at 0 or null until it is set.
 */
package ir.qualanor.app.model;

public class Md_Basket {
    public int productId;
    /**
     * The count is a double rather than an int, so fractional quantities such as 1.5 can be held.
     */
    public double productCount;
    public String productTitle;
    public double productPrice;
    public String productPhoto;
    public String productType;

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
