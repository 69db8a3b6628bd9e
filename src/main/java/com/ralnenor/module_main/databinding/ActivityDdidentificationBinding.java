/*
 * Holds typed references to 28 views with ids in the activity_ddidentification layout and supplies
 * static factories to inflate or bind it. The views are five ConstraintLayout containers, four
 * ImageViews and nineteen TextViews. The fields are final and set only by the protected
 * constructor, which a concrete binding calls with views found in the inflated tree. Factories
 * without a component argument forward DataBindingUtil's default component to their deprecated
 * twins, which pass R.layout.activity_ddidentification to ViewDataBinding.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for activity_ddidentification.
 */
public abstract class ActivityDdidentificationBinding extends ViewDataBinding {
    /**
     * The five ConstraintLayouts come first; this class only stores them and sets no visibility on
     * any of them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDDCert;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clIdIdentification;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clIdIdentificationDisable;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSuccess;
    /**
     * This TextView sits by id-name order among the containers and images; it is the only TextView
     * whose field name lacks the tv prefix.
     */
    @NonNull
    public final android.widget.TextView identificationStatus;
    /**
     * These four ImageViews are the only image fields; every field after them is a TextView.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivDisableAvatar;
    @NonNull
    public final android.widget.ImageView ivSuccessAvatar;
    @NonNull
    public final android.widget.ImageView ivSuccessIcon;
    @NonNull
    public final android.widget.TextView tvCerTime;
    @NonNull
    public final android.widget.TextView tvCerTypeName;
    @NonNull
    public final android.widget.TextView tvCertName;
    @NonNull
    public final android.widget.TextView tvDisableUserName;
    @NonNull
    public final android.widget.TextView tvEditHint;
    @NonNull
    public final android.widget.TextView tvGoEditCer;
    /**
     * The five tvGo fields from here to tvGoPersonalCer pair by name with the five failed-reason
     * fields that follow.
     */
    @NonNull
    public final android.widget.TextView tvGoGovernmentCertification;
    @NonNull
    public final android.widget.TextView tvGoMCNCertification;
    @NonNull
    public final android.widget.TextView tvGoMediaCertification;
    @NonNull
    public final android.widget.TextView tvGoOtherCertification;
    @NonNull
    public final android.widget.TextView tvGoPersonalCer;
    /**
     * The five failed-reason TextViews follow the same Government, MCN, Media, Other, Personal
     * order as the tvGo fields above.
     */
    @NonNull
    public final android.widget.TextView tvGovernmentFailedReason;
    @NonNull
    public final android.widget.TextView tvMCNFailedReason;
    @NonNull
    public final android.widget.TextView tvMediaFailedReason;
    @NonNull
    public final android.widget.TextView tvOtherFailedReason;
    @NonNull
    public final android.widget.TextView tvPersonalFailedReason;
    /**
     * tvUserName, tvDisableUserName and tvUserSuccessName are three separate views, so setting
     * text on one does not update the others.
     */
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvUserSuccessName;

    /**
     * The 28 parameters follow the alphabetical order of the layout ids, which is also the slot
     * order the implementation uses. Nineteen of them are TextViews, so a reordered argument list
     * would still compile but put text into the wrong view.
     */
    protected ActivityDdidentificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , androidx.constraintlayout.widget.ConstraintLayout clDDCert
        , androidx.constraintlayout.widget.ConstraintLayout clIdIdentification
        , androidx.constraintlayout.widget.ConstraintLayout clIdIdentificationDisable
        , androidx.constraintlayout.widget.ConstraintLayout clSuccess
        , android.widget.TextView identificationStatus
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivDisableAvatar
        , android.widget.ImageView ivSuccessAvatar
        , android.widget.ImageView ivSuccessIcon
        , android.widget.TextView tvCerTime
        , android.widget.TextView tvCerTypeName
        , android.widget.TextView tvCertName
        , android.widget.TextView tvDisableUserName
        , android.widget.TextView tvEditHint
        , android.widget.TextView tvGoEditCer
        , android.widget.TextView tvGoGovernmentCertification
        , android.widget.TextView tvGoMCNCertification
        , android.widget.TextView tvGoMediaCertification
        , android.widget.TextView tvGoOtherCertification
        , android.widget.TextView tvGoPersonalCer
        , android.widget.TextView tvGovernmentFailedReason
        , android.widget.TextView tvMCNFailedReason
        , android.widget.TextView tvMediaFailedReason
        , android.widget.TextView tvOtherFailedReason
        , android.widget.TextView tvPersonalFailedReason
        , android.widget.TextView tvUserName
        , android.widget.TextView tvUserSuccessName) {
        // _localFieldCount is the number of observable fields the binding watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clDDCert = clDDCert;
        this.clIdIdentification = clIdIdentification;
        this.clIdIdentificationDisable = clIdIdentificationDisable;
        this.clSuccess = clSuccess;
        this.identificationStatus = identificationStatus;
        this.ivAvatar = ivAvatar;
        this.ivDisableAvatar = ivDisableAvatar;
        this.ivSuccessAvatar = ivSuccessAvatar;
        this.ivSuccessIcon = ivSuccessIcon;
        this.tvCerTime = tvCerTime;
        this.tvCerTypeName = tvCerTypeName;
        this.tvCertName = tvCertName;
        this.tvDisableUserName = tvDisableUserName;
        this.tvEditHint = tvEditHint;
        this.tvGoEditCer = tvGoEditCer;
        this.tvGoGovernmentCertification = tvGoGovernmentCertification;
        this.tvGoMCNCertification = tvGoMCNCertification;
        this.tvGoMediaCertification = tvGoMediaCertification;
        this.tvGoOtherCertification = tvGoOtherCertification;
        this.tvGoPersonalCer = tvGoPersonalCer;
        this.tvGovernmentFailedReason = tvGovernmentFailedReason;
        this.tvMCNFailedReason = tvMCNFailedReason;
        this.tvMediaFailedReason = tvMediaFailedReason;
        this.tvOtherFailedReason = tvOtherFailedReason;
        this.tvPersonalFailedReason = tvPersonalFailedReason;
        this.tvUserName = tvUserName;
        this.tvUserSuccessName = tvUserSuccessName;
    }

    @NonNull
    public static ActivityDdidentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // On the default-component path, attachToRoot decides whether the inflated root is added
        // to root or only takes its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdidentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflation route ends here with this layout's id; the generic type fixes the
        // returned binding type.
        return ViewDataBinding.<ActivityDdidentificationBinding>inflateInternal(inflater, R.layout.activity_ddidentification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdidentificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdidentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, no layout params from a parent and attachToRoot
        // false.
        return ViewDataBinding.<ActivityDdidentificationBinding>inflateInternal(inflater, R.layout.activity_ddidentification, null, false, component);
    }

    public static ActivityDdidentificationBinding bind(@NonNull View view) {
        // Binds to a view tree that was already inflated, such as one set with setContentView,
        // instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdidentificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_ddidentification.
        return (ActivityDdidentificationBinding)bind(component, view, R.layout.activity_ddidentification);
    }
}
