package com.bytedance.jedi.scene
