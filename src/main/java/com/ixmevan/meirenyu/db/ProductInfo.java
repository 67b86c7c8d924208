/*
 * Mutable holder for one product's id, title, image URL and price, all kept as strings. Setters
 * accept any value without checks, and a field that was never set stays null. toString prints
 * every field in quotes, with the image field labelled imgurl.
 */
package com.ixmevan.meirenyu.db;

public final class ProductInfo {
    private String productId,title,imgUrl,price;

    public final String getProductId() {
        return productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    @Override
    public final String toString() {
        // A null field prints as the text null inside the quotes, for example productId='null'.
        return "ProductInfo{" +
                "productId='" + productId + '\'' +
                ", title='" + title + '\'' +
                ", imgurl='" + imgUrl + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
