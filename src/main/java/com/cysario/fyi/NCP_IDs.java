/*
 * Holder for one care-plan entry, read by NCP_Adapter when a row is tapped; its strings are set
 * once and only read through getters. The constructor takes description before nursingdx and misc
 * after desired_outcome, unlike the field declaration, so callers must pass arguments in
 * constructor order.
 */
package com.cysario.fyi;

public class NCP_IDs
{

    private String disorder,nursingdx, description, misc, related_to, evidence, desired_outcome, interventions, rationales;

    private int id;

    public NCP_IDs(int id, String disorder, String description, String nursingdx, String related_to, String evidence, String desired_outcome, String misc, String interventions, String rationales)
    {
        this.disorder = disorder;
        this.nursingdx = nursingdx;
        this.description = description;
        this.misc = misc;
        this.related_to = related_to;
        this.evidence = evidence;
        this.desired_outcome = desired_outcome;
        this.interventions = interventions;
        this.rationales = rationales;
    }

    public String getDisorder()
    {
        return disorder;
    }

    public String getNursingDx()
    {
        return nursingdx;
    }

    public String getDescription()
    {
        return description;
    }

    public String getMisc()
    {
        return misc;
    }

    public String getRelated_to()
    {
        return related_to;
    }

    public String getEvidence()
    {
        return evidence;
    }

    public String getDesired_outcome()
    {
        return desired_outcome;
    }

    public String getInterventions()
    {
        return interventions;
    }

    public String getRationales()
    {
        return rationales;
    }
}
