package org.apache.openjpa.persistence.merge;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;

/**
 * Item of an Order. Its key is the order's id and the item's position, as in LineItemPK.
 */
@Entity
@IdClass(LineItemPK.class)
public class LineItem {

    @Id
    @Column(name="ORDER_ID", nullable=false)
    private Long orderId;

    @Id
    @Column(name="ITEM_ID", nullable=false)
    private Long itemId;

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }
}
