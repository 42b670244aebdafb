package org.apache.openjpa.persistence.models.company;

/**
 * A part-time employee, paid a wage for weekly hours.
 */
public interface IPartTimeEmployee extends IEmployee {
    void setWage(float wage);

    float getWage();

    void setWeeklyHours(int weeklyHours);

    int getWeeklyHours();
}
