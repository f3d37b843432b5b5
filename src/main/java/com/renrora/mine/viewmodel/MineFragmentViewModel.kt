/*
 * A ViewModel with no state or behaviour of its own.
 */
package com.renrora.mine.viewmodel

import androidx.lifecycle.ViewModel

class MineFragmentViewModel : ViewModel()
