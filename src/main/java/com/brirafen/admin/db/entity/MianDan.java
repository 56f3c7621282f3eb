package com.brirafen.admin.db.entity;

/**
 * Waybill (面单) row of the old greenDAO schema; only its key is known.
 */
public class MianDan {

    private Long id;

    public MianDan() {
    }

    public MianDan(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
