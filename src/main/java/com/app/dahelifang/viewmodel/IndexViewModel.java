/*
 * Empty ViewModel with no state or behavior of its own.
 */
package com.app.dahelifang.viewmodel;

import androidx.lifecycle.ViewModel;

public class IndexViewModel extends ViewModel {
}
