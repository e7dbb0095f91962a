package com.selvanor.chocolaterecipes.interfaces;

public interface Extras {
    String DATA = "id";  /* For sending ID of Selected item */
    String SELECTION = "from";
    int ALL_LIST = 0;
    int FAVOURITE_LIST = 1;

}
