/*
 * Holds six strings: an id, a title, a description and three booth details (id, name and type).
 * The full constructor sets all six at once, while the empty one leaves every field null until the
 * setters fill them.
 */
package com.rennevia.inahex;

public class Data {
    /**
     * Package-private, so classes in this package can read and write these directly without the
     * accessors.
     */
    String id, title, description, idBooth, nameBooth, typeBooth;

    public Data() {
    }

    public Data(String id, String title, String description, String idBooth, String nameBooth, String typeBooth) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.idBooth = idBooth;
        this.nameBooth = nameBooth;
        this.typeBooth = typeBooth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdBooth() {
        return idBooth;
    }

    public void setIdBooth(String idBooth) {
        this.idBooth = idBooth;
    }

    public String getNameBooth() {
        return nameBooth;
    }

    public void setNameBooth(String nameBooth) {
        this.nameBooth = nameBooth;
    }

    public String getTypeBooth() {
        return typeBooth;
    }

    public void setTypeBooth(String typeBooth) {
        this.typeBooth = typeBooth;
    }
}
