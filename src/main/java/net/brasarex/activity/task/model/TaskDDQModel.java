/*
 * Inherits every GetDetailTaskModel request unchanged and adds no members.
 */
package net.brasarex.activity.task.model;

public class TaskDDQModel extends GetDetailTaskModel {

}
