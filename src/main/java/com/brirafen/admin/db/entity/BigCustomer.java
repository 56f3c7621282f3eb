/*
 * A plain holder for a customer's id, name and phone. It offers a no-argument constructor, a full
 * constructor and getters and setters, and does no checking or conversion.
 */
package com.brirafen.admin.db.entity;

/**
 * A large customer of the station (name and phone), synced from the server.
 */
public class BigCustomer {

    /**
     * The id is a boxed Long, so it can be null.
     */
    private Long id;
    private String name;
    private String phone;

    public BigCustomer() {
    }

    public BigCustomer(Long id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
