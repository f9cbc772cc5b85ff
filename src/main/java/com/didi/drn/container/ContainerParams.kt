package com.didi.drn.container

import android.os.Bundle

/** The launch parameters a container was opened with. */
class ContainerParams(val extras: Bundle?)
