package net.brasarex.entity;

import java.io.Serializable;

public class RedSignNew implements Serializable {

}
